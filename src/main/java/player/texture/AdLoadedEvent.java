package player.texture;

/**
 * A player's prepared callback: the source is open and playback can start.
 */
public interface AdLoadedEvent {
    void onPrepared(VideoPlayerInterface player);
}
