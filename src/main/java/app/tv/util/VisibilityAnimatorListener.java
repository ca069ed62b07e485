/*
 * Sets a view's visibility from animator callbacks, chosen by mode. Mode 0 hides the view (GONE)
 * on end or cancel, mode 1 hides it on end only, and mode 2 makes it VISIBLE on end or cancel. Any
 * other mode makes it VISIBLE when the animation starts.
 */
package app.tv.util;

import android.animation.Animator;
import android.view.View;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {

    public final int mode;
    public final View view;

    public VisibilityAnimatorListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Mode 1 is absent here, so cancelling a mode 1 animation leaves visibility unchanged.
        switch (mode) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 2:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
            case 1:
                view.setVisibility(View.GONE);
                break;
            case 2:
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (mode != 0 && mode != 1 && mode != 2) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
