package app.tv.util;

/**
 * A channel-switch gesture on the player: TransitionPair's two instances stand for the previous and
 * the next channel.
 */
public abstract class TransitionType {
}
