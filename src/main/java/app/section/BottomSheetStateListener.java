/*
 * Bottom-sheet callback that ignores every state change and slide; SectionViewHelper installs it
 * on its sort sheet.
 */
package app.section;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public final void onStateChanged(View view, int i) {
    }

    @Override
    public final void onSlide(View view, float f) {
    }
}
