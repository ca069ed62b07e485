/*
 * Provides the shared CLICK state, a PlayerError whose message "click" goes into PlayNextParams
 * maps; equality is by type alone, so all ClickState objects are equal and hash alike.
 */
package app.analytics;

import app.layout.filter.PlayerError;

public final class ClickState extends PlayerError {
    public static final ClickState CLICK = new ClickState("click");

    public ClickState(String message) {
        super(message);
    }

    
    @Override
    public String toString() {
        return "Click";
    }

    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClickState)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 896239395;
    }
}
