package app.image;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown where a switch over a closed set of cases meets a value it does not know, as Kotlin's
 * exhaustive when does. Every caller passes 0, the only kind there is.
 */
public final class IllegalStateError extends NoWhenBranchMatchedException {
    public IllegalStateError(int kind) {
        super();
    }
}
