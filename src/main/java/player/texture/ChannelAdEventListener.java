package player.texture;

/**
 * The listener IjkPlayerWrapper gives its video view for the native player's own log. The player
 * in use writes no such log, so there is nothing to call.
 */
public interface ChannelAdEventListener {
}
