/*
 * Forwards a view's layout changes to a target chosen by mode. Modes 0 and 1 ask a
 * PlayerLayoutHolder to refresh its main or overlay layout. Any other mode stores the view's new
 * size on an AdViewHolder.
 */
package app.player;

import android.view.View;

import controls.AdViewHolder;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final int mode;
    public final Object target;

    public LayoutChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (mode) {
            case 0:
                ((PlayerLayoutHolder) target).refreshLayout();
                break;
            case 1:
                ((PlayerLayoutHolder) target).refreshOverlayLayout();
                break;
            default: {
                // The target must match the mode, or the cast throws ClassCastException. For a
                // width of 400, widthStep becomes 20 and thirdWidth becomes 133.2.
                if (view != null) {
                    AdViewHolder adHolder = (AdViewHolder) target;
                    adHolder.viewWidth = view.getWidth();
                    adHolder.viewHeight = view.getHeight();
                    float width = adHolder.viewWidth;
                    adHolder.widthStep = width / 20.0f;
                    adHolder.thirdWidth = width * 0.333f;
                }
            }
        }
    }
}
