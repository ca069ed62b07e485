/*
 * Declares one error callback taking what, extra and code, returning a boolean.
 */
package app.player2;

public interface ErrorListener {
    boolean onError(int what, int extra, int code);
}
