package controls;

import android.os.Handler;

/**
 * Press-and-hold seek on the player (SeekMaxProvider): while running, dispatchRunnable (s_2 case 10) moves position
 * by a step that grows with how far the finger went from where it went down, clamped to [0, duration - 1 s],
 * and tells the listener; the view's width (LayoutChangeListener) sets how far one step is.
 */
public abstract class AdViewHolder {
    public Handler handler;
    public boolean enabled;
    public boolean running;
    public long duration;
    public long position;
    public int step;
    public TickListener listener;
    public android.view.View.OnLayoutChangeListener tickRunnable;
    public Runnable dispatchRunnable;
    public HolderCallback callback;
    public int viewWidth;
    public int viewHeight;
    public float widthStep;
    public float thirdWidth;

    /** The largest value the seek bar this seek drives can take. */
    public abstract long getMaxValue();

    /** Starts the repeating seek from the given position. */
    public void start(long from) {
        if (!enabled) {
            return;
        }
        position = from;
        running = true;
        handler.post(dispatchRunnable);
    }

    /** The finger moved dx pixels from where it went down: one step per widthStep, up to +-100. */
    public void move(float dx) {
        step = widthStep <= 0f ? 0 : (int) Math.max(-100f, Math.min(100f, dx / widthStep * 5f));
    }

    /** Ends the seek; the listener gets the last position. */
    public void stop() {
        running = false;
        handler.removeCallbacks(dispatchRunnable);
        if (listener != null) {
            listener.onTick(step > 0, position);
        }
    }

    /** Told each time the held seek moves: forward or back, and the new position. */
    public interface TickListener {
        void onTick(boolean forward, long position);
    }
}
