package view;

import android.view.View;

/**
 * Wraps one view, which may be null, for VisibilityController.
 */
public class VisibleItem {
    public final View view;

    public VisibleItem(View view) {
        this.view = view;
    }

    /** Returns true when the item applies the visibility change itself. */
    public boolean handleVisibilityChange(boolean visible, View view) {
        return false;
    }
}
