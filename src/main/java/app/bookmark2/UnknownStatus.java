/*
 * The single shared unknown status, set for state 0 and any unmapped player state.
 */
package app.bookmark2;

public final class UnknownStatus extends CastMediaStatus {
    public static final UnknownStatus UNKNOWN = new UnknownStatus();
}
