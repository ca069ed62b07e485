package player.track;

/**
 * The format of a track, read by key.
 */
public interface TrackFormat {
    String getString(String key);

    default String getValue(String key) {
        return getString(key);
    }
}
