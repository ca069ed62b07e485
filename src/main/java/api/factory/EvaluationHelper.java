/*
 * Decides when to show an in-app rating prompt and handles the answer. onEnterApp clears
 * preferences left by other versions and counts launches; startPlayTimer schedules dialogRunnable
 * on the main thread; onExitPlayer cancels it, stores playTimeSecond and, once launches reach 10
 * and stored play time reaches 1800 seconds, overlays an inflated layout on the activity's root
 * ConstraintLayout. The overlay's buttons use EvaluationClickListener, which calls back into
 * handleClick to log the choice to Firebase Analytics and, for two choices, pass a web address to
 * BrowserChain. The do-not-show flag, kept in a static field and in preferences, is set before the
 * overlay appears, so later onExitPlayer calls return early.
 */
package api.factory;

import app.types.ChannelScheduleAdapter;
import app.databinding.AbstractTitleRowBinding;

import app.image.IllegalStateError;
import app.reflect.JavaTypeUtils;
import app.uri.chain.BrowserChain;
import app.util.CommonUtils;

import com.bumptech.glide.g_2;
import com.bumptech.glide.l_2;
import com.bumptech.glide.s_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.MainActivity;

import java.util.Iterator;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EvaluationHelper implements ChannelScheduleAdapter {
    /**
     * Prefix of every key this helper writes; onEnterApp deletes any stored key that does not
     * start with it.
     */
    private static final String S_KEY_V100 = "v10053";
    public static final String S_KEY_V100_ENTER_APP_COUNT = "v10053.enter_app_count";
    public static final String S_KEY_V100_IS_DO_NOT_SHOW_EVALUATION_DIALOG_AGAIN = "v10053.is_do_not_show_again_evaluation_dialog";
    public static final String S_KEY_V100_LAST_PLAYED_VIDEO_DURATION_BY_SECOND = "v10053.user_last_played_video_duration_by_second";
    /**
     * Static, so shared by all instances for the life of the process; mirrors the stored flag
     * without a preferences read.
     */
    public static boolean doNotShowAgainInMemory;
    /**
     * Overlay binding, inflated on the first qualifying onExitPlayer call and reused afterwards;
     * stays null if inflation fails.
     */
    public AbstractTitleRowBinding fakeDialog;
    /**
     * Play time read by onExitPlayer; values of zero or less are not saved.
     */
    public int playTimeSecond;
    public final Context context;
    public final int enterAppCountLimit = 10;
    /**
     * Minimum stored play time, in seconds, needed to show the overlay: 1800 seconds is 30
     * minutes.
     */
    public final int userPlayVideoDurationLimit = 1800;
    /**
     * Preferences are opened lazily by ActionRunner kind 0 on the first getPrefs call.
     */
    public final Lazy prefs = LazyKt.lazy(new ActionRunner(this, 0));
    /**
     * Bound to the main looper so dialogRunnable runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final s_2 dialogRunnable = new s_2(this, 3);

    public EvaluationHelper(Context context) {
        this.context = context;
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) this.prefs.getValue();
    }

    /**
     * Sends a Review analytics event whose item_category is the given label; does nothing when
     * context is null.
     */
    public final void logReview(String str) {
        Context context = this.context;
        if (context == null) {
            return;
        }
        Log.info("EvaluationHelper", " setFireBaseLogEventReview (" + str + ") ");
        Bundle bundle = new Bundle();
        bundle.putString("item_category", str);
        FirebaseAnalytics.getInstance(context).logEvent("Review", bundle);
    }

    /**
     * Dispatches on the event by value: like and feedback both log their label and pass a web
     * address to BrowserChain, ask-again only logs, and any other event throws IllegalStateError.
     */
    public final void handleClick(g_2 evaluationEvent) {
        if (JavaTypeUtils.equalsNullSafe(evaluationEvent, LikeEvent.INSTANCE)) {
            String string = this.context.getString(R.string.evaluation_like);
            logReview(string);
            new BrowserChain().matchUri("https://play.google.com/store/apps/details?id=" + this.context.getPackageName()).isSupported(this.context);
        } else if (JavaTypeUtils.equalsNullSafe(evaluationEvent, IWantToSaySomethingEvent.INSTANCE)) {
            String string2 = this.context.getString(R.string.evaluation_i_want_to_say_something);
            logReview(string2);
            new BrowserChain().matchUri("https://feedback.example/form").isSupported(this.context);
        } else if (JavaTypeUtils.equalsNullSafe(evaluationEvent, AskAgainNextVersionEvent.INSTANCE)) {
            String string3 = this.context.getString(R.string.evaluation_ask_again_next_version);
            logReview(string3);
        } else {
            throw new IllegalStateError(0);
        }
    }

    public final void onEnterApp() {
        // Drop preferences left over from other app versions.
        try {
            // Errors while scanning or deleting are logged and swallowed, so the launch count
            // below still runs.
            Iterator<? extends Map.Entry<String, ?>> it = getPrefs().getAll().entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String str = (String) entry.getKey();
                Log.info("EvaluationHelper", "scan current shared pref key = " + str + ", value = " + entry.getValue());
                // Example: a key from another build without the prefix is removed, while
                // v10053.enter_app_count stays.
                if (!str.startsWith(S_KEY_V100)) {
                    getPrefs().edit().remove(str).apply();
                    Log.debug("EvaluationHelper", " delete other version shared pref " + str);
                }
            }
        } catch (Exception e) {
            l_2.f(" delete other version shared pref () exception : ", e.getMessage(), "EvaluationHelper");
        }
        if (getPrefs().getBoolean(S_KEY_V100_IS_DO_NOT_SHOW_EVALUATION_DIALOG_AGAIN, false)) {
            Log.error("EvaluationHelper", "enterApp() ignore, cause by isDoNotShowEvaDialogAgainInThisVersion = true");
        } else {
            // The launch counter grows by one per call, so 9 becomes 10, and stops growing once
            // the do-not-show flag is stored.
            getPrefs().edit().putInt(S_KEY_V100_ENTER_APP_COUNT, getPrefs().getInt(S_KEY_V100_ENTER_APP_COUNT, 0) + 1).apply();
        }
    }

    public final void onExitPlayer(MainActivity mainActivity) {
        // Cancels any pending dialogRunnable first, so leaving the player stops the scheduled run
        // whatever follows.
        this.handler.removeCallbacks(this.dialogRunnable);
        if (getPrefs().getBoolean(S_KEY_V100_IS_DO_NOT_SHOW_EVALUATION_DIALOG_AGAIN, false)) {
            Log.error("EvaluationHelper", "exitPlayer() ignore, cause by isDoNotShowEvaDialogAgainInThisVersion = true");
        } else if (this.playTimeSecond <= 0) {
            Log.error("EvaluationHelper", "exitPlayer() ignore, cause by playTimeSecond = 0, do not save playTimeSecond = " + this.playTimeSecond);
        } else {
            Log.info("EvaluationHelper", "start save playTimeSecond to pref, playTimeSecond = " + this.playTimeSecond);
            // Play time replaces the stored value rather than adding to it, so the 1800-second
            // check looks only at the last saved value.
            getPrefs().edit().putInt(S_KEY_V100_LAST_PLAYED_VIDEO_DURATION_BY_SECOND, this.playTimeSecond).apply();
            if (doNotShowAgainInMemory) {
                Log.error("EvaluationHelper", "isShowEvaluationDialog() return false, cause by isDoNotShowEvaDialogAgainInThisVersionMemoryVar = true");
            } else if (getPrefs().getBoolean(S_KEY_V100_IS_DO_NOT_SHOW_EVALUATION_DIALOG_AGAIN, false)) {
                Log.error("EvaluationHelper", "isShowEvaluationDialog() return false, cause by isDoNotShowEvaDialogAgainInThisVersion() = true");
            } else {
                int i = getPrefs().getInt(S_KEY_V100_ENTER_APP_COUNT, 0);
                int i2 = this.enterAppCountLimit;
                // Example: 9 launches fail this check; 10 launches with 1800 stored seconds pass
                // both checks and show the overlay.
                if (i < i2) {
                    Log.error("EvaluationHelper", "isShowEvaluationDialog() return false, cause by enterAppCount(" + i + ") < enterAppCountLimit(" + i2 + ")");
                } else {
                    int i3 = getPrefs().getInt(S_KEY_V100_LAST_PLAYED_VIDEO_DURATION_BY_SECOND, 0);
                    int i4 = this.userPlayVideoDurationLimit;
                    if (i3 < i4) {
                        Log.error("EvaluationHelper", "isShowEvaluationDialog() return false, cause by user_last_played_video_duration_by_second(" + i3 + ") < userPlayVideoDurationLimit(" + i4 + ")");
                    } else {
                        Log.info("EvaluationHelper", "isShowEvaluationDialog() return true, user_last_played_video_duration_by_second = " + i3 + ", userPlayVideoDurationLimit = " + i4 + ", enterAppCount = " + i + " , enterAppCountLimit = " + i2);
                        // Flags are set before the overlay is built, so even a failed inflation or
                        // a missing root view counts as shown.
                        doNotShowAgainInMemory = true;
                        getPrefs().edit().putBoolean(S_KEY_V100_IS_DO_NOT_SHOW_EVALUATION_DIALOG_AGAIN, true).apply();
                        if (this.fakeDialog == null) {
                            try {
                                LayoutInflater layoutInflater = LayoutInflater.from(mainActivity);
                                ViewGroup viewGroup = (ViewGroup) mainActivity.findViewById(R.id.col_root);
                                this.fakeDialog = (AbstractTitleRowBinding) DataBindingUtil.inflate(layoutInflater, R.layout.layout_fake_dialog_evaluation, viewGroup, false,
                                        DataBindingUtil.getDefaultComponent());
                            } catch (Exception e) {
                                l_2.f("getFakeDialog exception ", e.getMessage(), "EvaluationHelper");
                            }
                        }
                        ViewDataBinding dialogBinding = this.fakeDialog;
                        // Removing the root from any old parent avoids the IllegalStateException
                        // addView throws for a view that already has a parent.
                        if (dialogBinding != null) {
                            View root = dialogBinding.getRoot();
                            if (root != null) {
                                CommonUtils.removeFromParent(root);
                            }
                        }
                        ViewDataBinding touchBinding = this.fakeDialog;
                        if (touchBinding != null) {
                            View root = touchBinding.getRoot();
                            if (root != null) {
                                // DialogTouchListener consumes every touch, so taps on the overlay
                                // background do not reach the screen underneath.
                                root.setOnTouchListener(new DialogTouchListener(0));
                            }
                        }
                        AbstractTitleRowBinding dialog = this.fakeDialog;
                        if (dialog != null) {
                            View findViewById = mainActivity.findViewById(R.id.col_root);
                            if (findViewById == null) {
                                Log.error("EvaluationHelper", "showEvaluationDialog() fail, rootView not found");
                            } else if (!(findViewById instanceof ConstraintLayout)) {
                                Log.error("EvaluationHelper", "showEvaluationDialog() fail, rootView not ConstraintLayout");
                            } else {
                                // Both -1 values are MATCH_PARENT, so the overlay fills the root
                                // ConstraintLayout.
                                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, -1);
                                ((ConstraintLayout) findViewById).addView(dialog.getRoot(), layoutParams);
                                // Third label likes, second label gives feedback, first label
                                // stores do-not-show-again; each click also removes the overlay.
                                dialog.thirdLabel.setOnClickListener(new EvaluationClickListener(dialog, this, 0));
                                dialog.secondLabel.setOnClickListener(new EvaluationClickListener(dialog, this, 1));
                                dialog.firstLabel.setOnClickListener(new EvaluationClickListener(dialog, this, 2));
                            }
                        }
                    }
                }
            }
        }
    }

    public final void startPlayTimer() {
        // Removing first keeps at most one pending post; each call restarts the one-second delay.
        this.handler.removeCallbacks(this.dialogRunnable);
        this.handler.postDelayed(this.dialogRunnable, 1000L);
    }
}
