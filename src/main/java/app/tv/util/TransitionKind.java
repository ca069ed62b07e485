/*
 * Three stateless singleton constants, told apart only by identity.
 */
package app.tv.util;

import app.reflect.JavaTypeUtils;

public final class TransitionKind {

    public static final TransitionKind TRANSITION_FIRST = new TransitionKind();
    public static final TransitionKind TRANSITION_SECOND = new TransitionKind();
    public static final TransitionKind TRANSITION_THIRD = new TransitionKind();
}
