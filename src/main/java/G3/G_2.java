package G3;

import dagger.hilt.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Short-named checks: null-safe equality and a state check with a message.
 */
public final class G_2 {
    private G_2() {
    }

    /** True when both are null or a.equals(b). */
    public static boolean c(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Throws IllegalStateException with message unless condition holds. */
    public static void f(boolean condition, String message) {
        Preconditions.checkState(condition, message);
    }
}
