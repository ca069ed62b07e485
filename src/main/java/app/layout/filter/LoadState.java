/*
 * Named load and playback states, one shared instance each. LoadState has no fields and does not
 * override equals, so states are told apart by reference, for example state == LoadState.LOADING.
 */
package app.layout.filter;

public final class LoadState extends PlayerState {
    public static final LoadState IDLE = new LoadState();
    public static final LoadState LOADING = new LoadState();
    public static final LoadState LOADED = new LoadState();
    public static final LoadState EMPTY = new LoadState();
    public static final LoadState FAILED = new LoadState();
    // The VOD player's playback steps (LayoutVodPlayer.updatePlaybackState).
    public static final LoadState PREPARED = new LoadState();
    public static final LoadState PLAYING = new LoadState();
    public static final LoadState PAUSED = new LoadState();
    public static final LoadState MIDROLL_PLAYING = new LoadState();
    public static final LoadState COMPLETED = new LoadState();
}
