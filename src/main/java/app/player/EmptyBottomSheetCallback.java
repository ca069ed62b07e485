/*
 * Bottom-sheet callback whose two overridden handlers, for slide and state change, have empty
 * bodies, so it reacts to nothing.
 */
package app.player;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class EmptyBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View view, int newState) {
    }
}
