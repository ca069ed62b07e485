package api.factory;

import android.view.MotionEvent;
import android.view.View;

/**
 * kind is stored but onTouch ignores it.
 */
public final class DialogTouchListener implements View.OnTouchListener {
    public final int kind;

    public DialogTouchListener(int i) {
        this.kind = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Every variant consumes the touch so it does not reach the views underneath.
        return true;
    }
}
