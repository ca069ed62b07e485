/*
 * Smooth scroller that always lines the target's top edge up with the list's top, as -1 is
 * LinearSmoothScroller.SNAP_TO_START.
 */
package app.layout.filter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSmoothScroller;

public final class NoVerticalSnapScroller extends LinearSmoothScroller {
    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }

    public NoVerticalSnapScroller(@NonNull Context context) {
        super(context);
    }
}
