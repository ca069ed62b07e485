/*
 * Base for in-stream ads drawn into an ad container: subclasses load a creative in requestAd and
 * tear it down in destroy2, while this class does the shared view work. The ad view is placed to
 * fill the container and can be shrunk to a fraction of it. The progress bar acts as a cover that
 * is shown when an ad ends and hidden when it renders. The count-down overlay is attached and fed
 * remaining-time updates through listeners, except for jingle ads, which get no count-down UI at
 * all.
 */
package ads.ima;

import ads.session.AdInfo;
import app.adlog.AdPlatform;
import app.ads2.Ad2;
import app.adurl.UrlReplacer;
import callback.AdCallback;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.normedex.lib.liads.LiAdsAdContainer;
import com.normedex.lib.liads.ui.AdUiElements;
import com.normedex.lib.utils.Log;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdUiController {
    public final AdInfo adSession;
    public final LiAdsAdContainer adUiContainer;
    public final AdUiElements adUiElements;
    public final ProgressBar progressBar;
    public final Ad2 adData;
    /**
     * Invoked with millis left, the total duration and the ad data on each count-down update.
     */
    public kotlin.jvm.functions.Function3 onCountDownUpdateListener;
    /**
     * Set by requestAd in subclasses. It receives the ad's events, such as Request, Serve,
     * Completed and Error.
     */
    public Function1<Object, Object> onAdRequestListener;
    public Function1<Object, Object> onAdEventListener;
    public Function2<Object, Object, Object> onUiElementsAddedListener;
    public UrlReplacer urlReplaceUtils;
    // the request listener as the IMA controller keeps it
    public AdCallback listener;

    public AdUiController(AdInfo adSession, LiAdsAdContainer adUiContainer, AdUiElements adUiElements, ProgressBar progressBar) {
        this.adSession = adSession;
        this.adUiContainer = adUiContainer;
        this.adUiElements = adUiElements;
        this.progressBar = progressBar;
        // The session's ad must be an Ad2, or this cast throws ClassCastException.
        this.adData = (Ad2) adSession.ad;
    }

    public abstract void destroy2();

    public abstract void handleAdEvent(AdPlatform adPlatform);

    public abstract void requestAd(Function1<Object, Object> listener);

    public final void showBlackView() {
        StringBuilder sb = new StringBuilder("onAdCompleteSetupBlackView, adUiContainer = ");
        sb.append(this.adUiContainer);
        Log.e("LiAdsInStreamAd", sb.toString());
        // The progress bar is optional. When it is null, this call only logs.
        View view = this.progressBar;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public final void hideBlackView() {
        StringBuilder sb = new StringBuilder("onAdRenderStart, adUiContainer = ");
        sb.append(this.adUiContainer);
        Log.e("LiAdsInStreamAd", sb.toString());
        View view = this.progressBar;
        if (view != null) {
            // Hides the cover once the creative starts rendering. Nothing changes when there is no
            // progress bar.
            view.setVisibility(View.GONE);
        }
    }

    public final void addAdView(View view, float scaleRatio) {
        // A view that is not in the container yet is added after clearing the container, so it
        // becomes the only child. A view that is already present is kept as it is and only
        // rescaled.
        if (this.adUiContainer.indexOfChild(view) <= -1) {
            this.adUiContainer.removeAllViews();
            // Zero width and height with all four edges tied to the parent (id 0) make the view
            // stretch across the whole container.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
            layoutParams.topToTop = 0;
            layoutParams.leftToLeft = 0;
            layoutParams.rightToRight = 0;
            layoutParams.bottomToBottom = 0;
            this.adUiContainer.addView(view, layoutParams);
        }
        try {
            scaleAdPlayer(view, scaleRatio);
        } catch (Exception e) {
            Log.c("LiTVHouseAdImage", "scaleAdPlayerRatio exception " + e.getMessage() + ", scaleAdPlayerRatio = " + scaleRatio + ", view id = " + view.getId());
        }
    }

    public final void scaleAdPlayer(View view, float scaleRatio) {
        StringBuilder sb = new StringBuilder("scaleAdPlayerRatio = ");
        sb.append(scaleRatio);
        sb.append(", view id = ");
        sb.append(view.getId());
        sb.append(", adUiContainer = ");
        sb.append(this.adUiContainer);
        Log.c("HouseVideoAd", sb.toString());
        // Scaling applies only to ratios strictly between 0 and 1, so 0, 1 or any value outside
        // that range leaves the full-size layout. For example, 0.5 gives the view half the
        // container's width and half its height.
        if (0.0f < scaleRatio && scaleRatio < 1.0f) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this.adUiContainer);
            // Side 4 is the bottom anchor in ConstraintSet. Clearing it leaves the shrunk view
            // tied to the top, left and right, so it sits at the top, centred horizontally.
            constraintSet.clear(view.getId(), 4);
            constraintSet.constrainPercentWidth(view.getId(), scaleRatio);
            constraintSet.constrainPercentHeight(view.getId(), scaleRatio);
            constraintSet.applyTo(this.adUiContainer);
        }
    }

    public final void setupCountDownUi() {
        try {
            String partObjType = this.adData.getPartObjType();
            // jingle ads show no count-down UI
            if (!Intrinsics.areEqual(partObjType, "jingle")) {
                try {
                    AdUiElements adUiElements = this.adUiElements;
                    View adUiElementsRootView = adUiElements != null ? adUiElements.getRootView() : null;
                    if (adUiElementsRootView == null) {
                        Log.d("LiAdsInStreamAd", "setupCountDownUI fail,  adUiElementsRootView = null");
                        return;
                    }
                    ViewParent parent = adUiElementsRootView.getParent();
                    try {
                        // The overlay is moved only when it has no parent or a different parent.
                        // It is detached from the old parent first, because Android rejects adding
                        // a view that already has a parent.
                        if (parent == null || !Intrinsics.areEqual(adUiElementsRootView.getParent(), this.adUiContainer)) {
                            StringBuilder sb = new StringBuilder("setupCountDownUI remove view parent and add again. onAdUiElementsAddViewFinishListener = ");
                            sb.append(this.onUiElementsAddedListener);
                            Log.e("LiAdsInStreamAd", sb.toString());
                            ViewParent oldParent = adUiElementsRootView.getParent();
                            if (oldParent != null) {
                                try {
                                    ((ViewGroup) oldParent).removeView(adUiElementsRootView);
                                } catch (Exception ignored) {
                                }
                            }
                            // -1 is MATCH_PARENT for both width and height, so the overlay covers
                            // the container.
                            this.adUiContainer.addView(adUiElementsRootView, new ConstraintLayout.LayoutParams(-1, -1));
                        } else {
                            Log.e("LiAdsInStreamAd", "setupCountDownUI parent already exist, do not add again");
                        }
                        AdUiElements elements = this.adUiElements;
                        if (elements != null) {
                            View moreTextView = elements.getMoreTextView();
                            if (moreTextView != null) {
                                moreTextView.setOnClickListener(new androidx.mediarouter.app.a(this, 3));
                            }
                        }
                        // Runs whether the overlay was just added or was already attached, so the
                        // listener can fill in the overlay each time.
                        Function2<Object, Object, Object> addedListener = this.onUiElementsAddedListener;
                        if (addedListener != null) {
                            addedListener.invoke(this.adData, this.adUiElements);
                        }
                    } catch (Exception e) {
                        com.bumptech.glide.l_2.f("setupCountDownUI exception : ", e.getMessage(), "LiAdsInStreamAd");
                    }
                } catch (Exception e2) {
                    com.bumptech.glide.l_2.f("setupCountDownUI exception : ", e2.getMessage(), "LiAdsInStreamAd");
                }
            }
        } catch (Exception e3) {
            com.bumptech.glide.l_2.f("setupCountDownUI exception : ", e3.getMessage(), "LiAdsInStreamAd");
        }
    }

    public final void updateCountDownUi(long millisUntilFinished, long duration) {
        Ad2 adData = this.adData;
        // Jingle ads never get count-down updates, which matches setupCountDownUi.
        if (Intrinsics.areEqual(adData.getPartObjType(), "jingle")) {
            return;
        }
        try {
            kotlin.jvm.functions.Function3 countDownListener = this.onCountDownUpdateListener;
            if (countDownListener != null) {
                countDownListener.invoke(Long.valueOf(millisUntilFinished), Long.valueOf(duration), adData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            com.bumptech.glide.l_2.f("updateCountDownUi fail, exception ", e.getMessage(), "LiAdsInStreamAd");
        }
    }
}
