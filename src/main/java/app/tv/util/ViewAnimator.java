/*
 * Static helpers for short view animations, 200 ms unless flags say otherwise. hideWithTranslation
 * slides a view down by its own height, slideIn slides it up from that offset back to rest, and
 * fadeIn raises alpha from 0 to 1. animateHeight animates between two ints through an update
 * listener on a ConstraintLayout. The view helpers cancel any running animation first, so an
 * earlier one cannot overwrite the new start values.
 */
package app.tv.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.PathInterpolator;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewAnimator {

    public static void hideWithTranslation(@NonNull View view) {
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        view.animate().cancel();
        // Example: a 120 px tall view ends at translationY 120, a full height below its laid-out
        // position.
        int targetTranslation = view.getHeight();
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(0.0F);
        ViewPropertyAnimator animator = view.animate()
                .translationY((float) targetTranslation)
                .setDuration(200L)
                .setInterpolator(interpolator);
        animator.withEndAction(new com.google.android.material.bottomappbar.a(view, 2));
        animator.start();
    }

    public static void animateHeight(@NonNull ConstraintLayout clContent, int fromDp, int toDp) {
        // The two ints go to ofInt as given, with no unit conversion in this method.
        ValueAnimator animator = ValueAnimator.ofInt(fromDp, toDp);
        animator.setDuration(200L);
        animator.addUpdateListener(new com.google.android.material.motion.b(clContent, 2));
        animator.start();
    }

    @NonNull
    public static ViewPropertyAnimator slideIn(@NonNull View view, @NonNull DecelerateInterpolator interpolator, int flags) {
        // Bit 2 selects 200 ms, otherwise 0 ms so the view jumps; bit 4 swaps in
        // AccelerateDecelerate for the given interpolator; bit 8 starts before returning. Example:
        // flags 10 (8 and 2) gives 200 ms with the caller's interpolator, started at once.
        long duration = (flags & 2) != 0 ? 200L : 0L;
        BaseInterpolator interpolatorAnim = (flags & 4) != 0 ? new AccelerateDecelerateInterpolator() : interpolator;
        int immediate = (flags & 8) != 0 ? 1 : 0;

        view.animate().cancel();
        int targetTranslation = view.getHeight();
        view.setVisibility(View.VISIBLE);
        // The view starts one full height below rest and moves up to translationY 0.
        view.setTranslationY((float) targetTranslation);
        ViewPropertyAnimator animator = view.animate()
                .translationY(0.0F)
                .setDuration(duration)
                .setInterpolator(interpolatorAnim);

        animator.withEndAction(new com.google.android.material.bottomappbar.a(view, 3));

        if (immediate != 0) {
            animator.start();
        }

        // Without bit 8 the animator is returned unstarted; a ViewPropertyAnimator still starts on
        // the next frame if start is never called.
        return animator;
    }

    public static void fadeIn(@NonNull View view) {
        // Alpha is zeroed before the view is made visible, so it does not appear at full opacity.
        view.setAlpha(0.0F);
        view.animate().cancel();

        view.setVisibility(View.VISIBLE);

        view.animate()
                .alpha(1.0F)
                .setDuration(200L)
                .setInterpolator(new PathInterpolator(0.175f, 0.85f, 0.1f, 1.0f))
                .setListener(new VisibilityAnimatorListener(view, 2))
                .start();
    }
}
