package player.texture;

/**
 * A player's info callback (rendering start, buffering start/end, rotation and the like).
 */
public interface ChannelStateListener {
    boolean onInfo(VideoPlayerInterface player, int what, int extra);
}
