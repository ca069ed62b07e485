/*
 * Four shared status singletons. CastRemoteCallback sets PAUSED and BUFFERING, and
 * CastMediaStatus.toString names all four.
 */
package app.bookmark2;

public final class CastPlaybackPhase extends CastMediaStatus {
    public static final CastPlaybackPhase BUFFERING = new CastPlaybackPhase();
    public static final CastPlaybackPhase PAUSED = new CastPlaybackPhase();
    public static final CastPlaybackPhase COMPLETED = new CastPlaybackPhase();
    public static final CastPlaybackPhase PREPARED = new CastPlaybackPhase();
}
