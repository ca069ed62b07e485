/*
 * Stateless ToolbarStateListener subclass shared through the single INSTANCE field.
 */
package app.ui.widget2;

import annotations.ToolbarStateListener;

public final class DefaultSize extends ToolbarStateListener {
    public static final DefaultSize INSTANCE = new DefaultSize();
}
