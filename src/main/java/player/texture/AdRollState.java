package player.texture;

/**
 * A player's error callback; returns true when the error was handled.
 */
public interface AdRollState {
    boolean onError(int what, int extra);
}
