/*
 * Animates a player control view when its visibility changes, choosing one of three styles by
 * kind. Kind 0 fades, kind 1 slides vertically by the view's own height, and any other value uses
 * the ViewAnimator slide-in and hide-with-translation helpers. Each style first reads the
 * fragment's screenStateFlow. When the current state equals ChannelLineupDefaults.INSTANCE, it
 * skips the animation but still returns true. A null view is the only case that returns false.
 * Showing with kind 0 also records the current time on the fragment's bottomControls.
 */
package app.player;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.PathInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.reflect.JavaTypeUtils;
import app.tv.util.ViewAnimator;
import app.tv.util.VisibilityAnimatorListener;
import view.VisibleItem;

public final class VisibilityAnimator extends VisibleItem {
    /**
     * Selects the animation style and is fixed at construction.
     */
    public final int kind;
    /**
     * Supplies the screen state and bottomControls, which are read again on every call.
     */
    public final PlayerFragment fragment;

    public VisibilityAnimator(PlayerFragment playerFragment, ConstraintLayout constraintLayout, int i2) {
        super(constraintLayout);
        this.kind = i2;
        this.fragment = playerFragment;
    }

    @Override // view.VisibleItem
    public final boolean handleVisibilityChange(boolean z2, View view) {
        int height;
        ViewPropertyAnimator viewPropertyAnimatorWithEndAction;
        ChannelLineupDefaults channelLineupDefaults = ChannelLineupDefaults.INSTANCE;
        int i2 = this.kind;
        PlayerFragment playerFragment = this.fragment;
        switch (i2) {
            case 0:
                if (view == null) {
                    return false;
                }
                // While the screen shows the channel-lineup default, the change counts as handled
                // but the view is left untouched.
                if (!JavaTypeUtils.equalsNullSafe((ChannelBackStateHolder) playerFragment.screenStateFlow.getValue(), channelLineupDefaults)) {
                    if (z2) {
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        // The show time is stored before the fade begins.
                        playerFragment.bottomControls.setVisibleTime2(jCurrentTimeMillis);
                        ViewAnimator.fadeIn(view);
                    } else {
                        // The view stays visible while it fades out. The running animation is
                        // cancelled so the alpha change starts from the current value, and the
                        // listener gets mode 0.
                        view.setVisibility(View.VISIBLE);
                        view.animate().cancel();
                        view.animate().alpha(0.0f).setDuration(200L).setInterpolator(new PathInterpolator(0.175f, 0.85f, 0.1f, 1.0f)).setListener(new VisibilityAnimatorListener(view, 0));
                    }
                }
                return true;
            case 1:
                if (view == null) {
                    return false;
                }
                if (!JavaTypeUtils.equalsNullSafe((ChannelBackStateHolder) playerFragment.screenStateFlow.getValue(), channelLineupDefaults)) {
                    if (z2) {
                        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
                        view.animate().cancel();
                        height = view.getHeight();
                        view.setVisibility(View.VISIBLE);
                        // The view starts one full height above its resting place: a 120 px bar
                        // begins at -120 and slides down to 0.
                        view.setTranslationY(-(float) height);
                        viewPropertyAnimatorWithEndAction = view.animate().translationY(0.0f).setDuration(200L).setInterpolator(decelerateInterpolator);
                        viewPropertyAnimatorWithEndAction.withEndAction(new com.google.android.material.bottomappbar.a(view, 5));
                    } else {
                        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
                        view.animate().cancel();
                        height = view.getHeight();
                        view.setVisibility(View.VISIBLE);
                        // The offset is reset to rest, so the hide always moves exactly one height
                        // upward, even after a show was cancelled midway.
                        view.setTranslationY(0.0f);
                        viewPropertyAnimatorWithEndAction = view.animate().translationY(-(float) height).setDuration(200L).setInterpolator(accelerateDecelerateInterpolator);
                        viewPropertyAnimatorWithEndAction.withEndAction(new com.google.android.material.bottomappbar.a(view, 4));
                    }
                    // Both branches share this start call, so the end action is attached before
                    // the animation runs.
                    viewPropertyAnimatorWithEndAction.start();
                }
                return true;
            default:
                if (view == null) {
                    return false;
                }
                if (!JavaTypeUtils.equalsNullSafe((ChannelBackStateHolder) playerFragment.screenStateFlow.getValue(), channelLineupDefaults)) {
                    if (z2) {
                        // Entry uses a decelerating curve, and 10 is passed to slideIn as given.
                        ViewAnimator.slideIn(view, new DecelerateInterpolator(), 10);
                    } else {
                        // Hiding is handed entirely to ViewAnimator, with no interpolator chosen
                        // here.
                        ViewAnimator.hideWithTranslation(view);
                    }
                }
                return true;
        }
    }
}
