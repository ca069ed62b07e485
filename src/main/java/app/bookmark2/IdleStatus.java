/*
 * The single shared idle status, set when the Cast player reports state 1.
 */
package app.bookmark2;

public final class IdleStatus extends CastMediaStatus {
    public static final IdleStatus IDLE = new IdleStatus();
}
