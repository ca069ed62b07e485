package tracking;

/**
 * Told of a tracking tag as it is applied.
 */
public interface TrackingListener {
    void applyTag(String tag);
}
