package ads.instream;

/**
 * A content player event handed to the ad player view and its ad log observers (prepared,
 * position change, seek, completion, pause banner show/close).
 */
public abstract class AdLogPayload {
}
