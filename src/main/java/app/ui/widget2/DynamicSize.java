/*
 * ToolbarStateListener subclass holding one interval; equals, hashCode and toString depend only on
 * that int, so two instances with equal intervals compare equal and hash alike.
 */
package app.ui.widget2;

import annotations.ToolbarStateListener;

import text.StringBuilders;

public final class DynamicSize extends ToolbarStateListener {
    public final int interval;

    public DynamicSize(int interval) {
        this.interval = interval;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this check admits only DynamicSize values themselves.
        if (!(obj instanceof DynamicSize)) {
            return false;
        }
        return this.interval == ((DynamicSize) obj).interval;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.interval);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndToString(new StringBuilder("DynamicSize(interval="), this.interval, ")");
    }
}
