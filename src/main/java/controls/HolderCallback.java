package controls;

import android.view.MotionEvent;
import android.view.View;

/** The touches that drive an AdViewHolder: down starts the held seek, a move sets its step, up ends it. */
public final class HolderCallback implements View.OnTouchListener {
    public final AdViewHolder holder;
    private float downX;

    public HolderCallback(AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                holder.step = 0;
                holder.start(holder.position);
                return true;
            case MotionEvent.ACTION_MOVE:
                holder.move(event.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                holder.stop();
                return true;
            default:
                return false;
        }
    }
}
