package checks;

import app.reflect.JavaTypeUtils;

/**
 * The null-safe state check of the player helpers: starts(current, state) tells whether the
 * current state is that state (null matches only null).
 */
public final class ModalCheckRunnable {
    private ModalCheckRunnable() {
    }

    public static boolean starts(Object current, Object state) {
        return JavaTypeUtils.equalsNullSafe(current, state);
    }
}
