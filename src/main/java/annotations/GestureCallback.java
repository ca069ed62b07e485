package annotations;

/**
 * What a gesture over the player reports: vertical swipes set brightness and volume (0-100), a
 * sideways swipe moves the seek target (ms) and seeks on release, a long press holds, a tap
 * clicks. Each screen overrides the gestures it acts on; the rest are ignored.
 */
public abstract class GestureCallback {
    public void onVerticalSeekBrightness(int progress) {
    }

    public void onVerticalSeekVolume(int progress) {
    }

    public void onHorizontalSeekTouchMoving(boolean isForward, long position) {
    }

    public void onHorizontalSeekTouchUp(long position) {
    }

    public void onHoldChanged(boolean on) {
    }

    public void onTouchClick(float x, float y) {
    }
}
