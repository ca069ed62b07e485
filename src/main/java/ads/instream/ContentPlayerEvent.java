/*
 * A fixed set of content player events that carry no data, each a single shared instance, so they
 * compare by reference; the private constructor keeps the set closed, and the name is just the
 * label toString prints.
 */
package ads.instream;

/**
 * The content player events that carry no data.
 */
public final class ContentPlayerEvent extends AdLogPayload {
    public static final ContentPlayerEvent COMPLETED = new ContentPlayerEvent("ContentCompleted");
    public static final ContentPlayerEvent PLAY = new ContentPlayerEvent("ContentPlay");
    public static final ContentPlayerEvent PAUSED = new ContentPlayerEvent("ContentPause");
    public static final ContentPlayerEvent BUFFERING_START = new ContentPlayerEvent("ContentBufferingStart");
    public static final ContentPlayerEvent BUFFERING_STOP = new ContentPlayerEvent("ContentBufferingStop");
    public static final ContentPlayerEvent SHOW_PAUSE_BANNER = new ContentPlayerEvent("OnShowPauseBanner");
    public static final ContentPlayerEvent CLOSE_PAUSE_BANNER = new ContentPlayerEvent("OnClosePauseBanner");

    private final String name;

    private ContentPlayerEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The label stands in for the constant in logs: PAUSED prints ContentPause.
        return name;
    }
}
