/*
 * Provides the shared IDLE state, a PlayerError with its own fixed message and the toString
 * "Idle"; any two IdleState objects compare equal and share one hash code.
 */
package app.analytics;

import app.layout.filter.PlayerError;

public final class IdleState extends PlayerError {
    public static final IdleState IDLE = new IdleState("");

    public IdleState(String message) {
        super(message);
    }

    @Override
    public String toString() {
        return "Idle";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IdleState)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1195851110;
    }
}
