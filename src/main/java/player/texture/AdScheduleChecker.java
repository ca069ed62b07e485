package player.texture;

/**
 * A player's video size callback.
 */
public interface AdScheduleChecker {
    void onVideoSizeChanged(VideoPlayerInterface player, int width, int height);
}
