package player.texture;

/**
 * A player's seek callback: the seek asked for has been done.
 */
public interface ChannelTouchListener {
    void onSeekComplete(VideoPlayerInterface player);
}
