package app.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch on the view it is set on, so taps on an overlay or a page's root never
 * reach the views beneath it.
 */
public final class EmptyTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
