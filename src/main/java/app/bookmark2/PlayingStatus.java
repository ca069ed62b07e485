/*
 * The single shared playing status, set when the Cast player reports state 2.
 */
package app.bookmark2;

public final class PlayingStatus extends CastMediaStatus {
    public static final PlayingStatus PLAYING = new PlayingStatus();
}
