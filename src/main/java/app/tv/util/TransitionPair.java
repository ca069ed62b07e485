/*
 * Two constant instances of this stateless subclass, distinguished by identity.
 */
package app.tv.util;

public final class TransitionPair extends TransitionType {

    public static final TransitionPair TRANSITION_FIRST = new TransitionPair();
    public static final TransitionPair TRANSITION_SECOND = new TransitionPair();
}
