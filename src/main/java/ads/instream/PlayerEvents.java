package ads.instream;

/**
 * The content player events that carry no data.
 */
public final class PlayerEvents extends AdLogPayload {
    public static final PlayerEvents COMPLETED = new PlayerEvents("ContentCompleted");
    public static final PlayerEvents SHOW_PAUSE_BANNER = new PlayerEvents("OnShowPauseBanner");
    public static final PlayerEvents CLOSE_PAUSE_BANNER = new PlayerEvents("OnClosePauseBanner");

    private final String name;

    private PlayerEvents(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
