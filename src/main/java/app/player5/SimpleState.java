/*
 * Four player states, Idle, Ready, Paused and Ended, that hold no fields and are told apart only
 * by which shared instance is used.
 */
package app.player5;

import app.player5.PlayerState;

public final class SimpleState extends PlayerState {
    public static final SimpleState Idle = new SimpleState();
    public static final SimpleState Ready = new SimpleState();
    public static final SimpleState Paused = new SimpleState();
    public static final SimpleState Ended = new SimpleState();
}
