package app.gesture;

import android.view.MotionEvent;

/**
 * Turns the touches on a chart view into pans and zooms.
 */
public interface TouchHandler {
    void onTouch(MotionEvent event);
}
