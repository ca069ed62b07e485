package player.texture;

/**
 * A player's buffering callback, with the buffered share of the source in percent.
 */
public interface ChannelLineupUpdateContinuation {
    void onBufferingUpdate(VideoPlayerInterface player, int percent);
}
