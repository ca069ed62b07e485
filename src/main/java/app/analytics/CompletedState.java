/*
 * Provides the shared COMPLETED state, a PlayerError whose fixed message is written into
 * PlayNextParams maps while toString shows "Completed"; all CompletedState objects are equal and
 * share one hash code.
 */
package app.analytics;

import app.layout.filter.PlayerError;

public final class CompletedState extends PlayerError {
    public static final CompletedState COMPLETED = new CompletedState("播畢");

    public CompletedState(String message) {
        super(message);
    }

    
    @Override
    public String toString() {
        return "Completed";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CompletedState)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1034200057;
    }
}
