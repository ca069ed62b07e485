/*
 * Provides the shared END_THEME state, a PlayerError whose fixed message feeds PlayNextParams maps
 * and whose toString is "EndTheme"; every EndThemeState equals every other and hashes the same.
 */
package app.analytics;

import app.layout.filter.PlayerError;

public final class EndThemeState extends PlayerError {
    public static final EndThemeState END_THEME = new EndThemeState("片尾");

    public EndThemeState(String message) {
        super(message);
    }

    @Override
    public String toString() {
        return "EndTheme";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EndThemeState)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 269627968;
    }
}
