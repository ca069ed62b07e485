/*
 * Declares a single callback with no arguments and no result.
 */
package app.player2;

public interface PreparedListener {
    void onPrepared();
}
