package app.player;

/**
 * The layout state of the player screen; AdPlayerMode and LockPlayerMode wrap the state they
 * interrupt.
 */
public abstract class ChannelBackStateHolder {
}
