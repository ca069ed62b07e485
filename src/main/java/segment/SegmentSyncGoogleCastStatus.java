package segment;

/**
 * The VOD screen keeps one of these to pass the Google Cast status on to its view model; the screen
 * only creates it.
 */
public final class SegmentSyncGoogleCastStatus {
}
