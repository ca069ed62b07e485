/*
 * Schedules the controller's dismissRunnable once the pill's show animation ends, after the delay
 * that show() passed in.
 */
package app.ui.widget;

import android.animation.Animator;

public final class PillAnimatorListener implements Animator.AnimatorListener {

    public final long delayMillis;

    public final PillButtonController controller;

    public PillAnimatorListener(long j, PillButtonController pillButtonController) {
        this.delayMillis = j;
        this.controller = pillButtonController;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        long j = this.delayMillis;
        // A delay of zero or less, such as the default -1, schedules nothing, so the pill stays
        // until it is dismissed another way.
        if (j > 0) {
            PillButtonController pillButtonController = this.controller;
            pillButtonController.handler.postDelayed(pillButtonController.dismissRunnable, j);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
