package app.player2;

/**
 * Listener for the playing position. MultiPlayer.updateStats reports each change itself, through
 * the LiTVPlayer its PlayerEventListener serves, so there is nothing to call here.
 */
public interface PositionChangeListener {
}
