/*
 * Slides a view horizontally when its visibility changes, but only when kind is 0; any other kind
 * returns false, so the change is reported as unhandled. Showing places the view one width to the
 * right and animates it back to zero over 200 ms. Hiding animates it a further width to the right.
 * Each animation gets a VisibilityAnimatorListener with its own mode number.
 */
package app.player;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.tv.util.VisibilityAnimatorListener;
import view.VisibleItem;

public final class SlideVisibilityAnimator extends VisibleItem {
    public final int kind;

    public SlideVisibilityAnimator(ConstraintLayout constraintLayout, int i2) {
        super(constraintLayout);
        this.kind = i2;
    }

    @Override // view.VisibleItem
    public final boolean handleVisibilityChange(boolean z2, View view) {
        int width;
        switch (this.kind) {
            case 0:
                // A null view cannot be animated, so the change is left unhandled.
                if (view == null) {
                    return false;
                }
                if (z2) {
                    width = view.getWidth();
                    // A view that is not yet laid out has zero width and cannot slide, so it is
                    // only made visible.
                    if (width <= 0) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setTranslationX(width);
                        view.animate().translationX(0.0f).setListener(new VisibilityAnimatorListener(view, 3)).setDuration(200L).start();
                    }
                } else {
                    int width2 = view.getWidth();
                    if (width2 <= 0) {
                        view.setVisibility(View.GONE);
                    } else {
                        // The width is added to the current offset, so a view already shifted by
                        // 30 px with a width of 200 px moves to 230 px.
                        view.animate().translationX(view.getTranslationX() + width2).setListener(new VisibilityAnimatorListener(view, 1)).setDuration(200L).start();
                    }
                }
                return true;
            default:
                return false;
        }
    }
}
