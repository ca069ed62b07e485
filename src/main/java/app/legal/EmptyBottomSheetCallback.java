/*
 * Implements both bottom sheet callbacks as no-ops, so registering it makes state changes and
 * slide offsets have no effect.
 */
package app.legal;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class EmptyBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public final void onStateChanged(View view, int state) {
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
    }
}
