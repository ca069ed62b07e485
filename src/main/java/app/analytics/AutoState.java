/*
 * Provides the shared AUTO state, a PlayerError whose message "auto" is the value PlayNextParams
 * writes into its map; any two AutoState objects are equal and share one hash code.
 */
package app.analytics;

import app.layout.filter.PlayerError;

public final class AutoState extends PlayerError {
    public static final AutoState AUTO = new AutoState("auto");

    public AutoState(String message) {
        super(message);
    }

    
    @Override
    public String toString() {
        return "Auto";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AutoState)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -802423628;
    }
}
