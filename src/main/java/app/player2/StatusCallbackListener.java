package app.player2;

/**
 * A listener MultiPlayer takes and does not use: its setter keeps nothing.
 */
public interface StatusCallbackListener {
}
