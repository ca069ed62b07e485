/*
 * Declares one info callback taking what, extra and code, returning a boolean.
 */
package app.player2;

public interface InfoListener {
    boolean onInfo(int what, int extra, int code);
}
