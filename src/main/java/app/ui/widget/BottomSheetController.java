/*
 * Drives a bottom sheet inside a CoordinatorLayout container: attach() binds the sheet's
 * BottomSheetBehavior and leaves it hidden with the container gone, show() makes the container
 * visible and posts a runnable to its message queue, and hide() asks the behavior to hide. The
 * container is set gone again only when BottomSheetListener sees the hidden state. hide() does
 * nothing until attach() has set a behavior.
 */
package app.ui.widget;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetController {

    public final CoordinatorLayout coordinatorLayout;

    /**
     * Optional outside callback; BottomSheetListener forwards every slide and state change to it
     * when it is set.
     */
    public BottomSheetBehavior.BottomSheetCallback callback;

    public BottomSheetBehavior behavior;

    public final BottomSheetListener sheetListener;

    public BottomSheetController(CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
        this.sheetListener = new BottomSheetListener(this);
    }

    public final void hide() {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior == null) {
            return;
        }
        // 5 is STATE_HIDDEN; the container stays visible until the listener sees that state and
        // sets it gone.
        bottomSheetBehavior.setState(5);
    }

    public final void attach(View view) {
        androidx.mediarouter.app.a clickListener = new androidx.mediarouter.app.a(this, 24);
        CoordinatorLayout coordinatorLayout = this.coordinatorLayout;
        coordinatorLayout.setOnClickListener(clickListener);
        // Hides and unhooks any sheet bound earlier, so attaching a new view leaves the old
        // behavior quiet.
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(5);
        }
        BottomSheetBehavior bottomSheetBehavior2 = this.behavior;
        BottomSheetListener bottomSheetListener = this.sheetListener;
        if (bottomSheetBehavior2 != null) {
            bottomSheetBehavior2.removeBottomSheetCallback(bottomSheetListener);
        }
        this.behavior = BottomSheetBehavior.from(view);
        coordinatorLayout.setVisibility(View.GONE);
        BottomSheetBehavior bottomSheetBehavior3 = this.behavior;
        if (bottomSheetBehavior3 != null) {
            bottomSheetBehavior3.setDraggable(false);
        }
        BottomSheetBehavior bottomSheetBehavior4 = this.behavior;
        // Hideable must be set before the hidden state below, because the library ignores a hidden
        // state on a sheet that is not hideable.
        if (bottomSheetBehavior4 != null) {
            bottomSheetBehavior4.setHideable(true);
        }
        BottomSheetBehavior bottomSheetBehavior5 = this.behavior;
        if (bottomSheetBehavior5 != null) {
            bottomSheetBehavior5.setSkipCollapsed(true);
        }
        BottomSheetBehavior bottomSheetBehavior6 = this.behavior;
        if (bottomSheetBehavior6 != null) {
            bottomSheetBehavior6.setState(5);
        }
        // Removing before adding keeps the listener registered once, even if this view was
        // attached before.
        BottomSheetBehavior bottomSheetBehavior7 = this.behavior;
        if (bottomSheetBehavior7 != null) {
            bottomSheetBehavior7.removeBottomSheetCallback(bottomSheetListener);
        }
        BottomSheetBehavior bottomSheetBehavior8 = this.behavior;
        if (bottomSheetBehavior8 != null) {
            bottomSheetBehavior8.addBottomSheetCallback(bottomSheetListener);
        }
    }

    public final void show() {
        CoordinatorLayout coordinatorLayout = this.coordinatorLayout;
        coordinatorLayout.setVisibility(View.VISIBLE);
        coordinatorLayout.post(new androidx.constraintlayout.helper.widget.a(this, 18));
    }
}
