/*
 * Relays BottomSheetBehavior events for a BottomSheetController. Each slide and state change goes
 * first to the controller's optional callback, and state changes are then logged by name. Reaching
 * the hidden state sets the controller's container gone, which completes the controller's hide().
 */
package app.ui.widget;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.normedex.lib.utils.Log;

public final class BottomSheetListener extends BottomSheetBehavior.BottomSheetCallback {

    public final BottomSheetController controller;

    public BottomSheetListener(BottomSheetController bottomSheetController) {
        this.controller = bottomSheetController;
    }

    @Override
    public final void onSlide(View view, float f) {
        BottomSheetController bottomSheetController = this.controller;
        BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = bottomSheetController.callback;
        if (bottomSheetCallback != null) {
            bottomSheetCallback.onSlide(view, f);
        }
    }

    @Override
    public final void onStateChanged(View view, int i) {
        BottomSheetController bottomSheetController = this.controller;
        BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = bottomSheetController.callback;
        if (bottomSheetCallback != null) {
            bottomSheetCallback.onStateChanged(view, i);
        }
        // State numbers are the BottomSheetBehavior constants named in each log line; other values
        // are only forwarded.
        if (i == 1) {
            Log.debug("BottomSheetUtils", " onStateChanged STATE_DRAGGING ( " + i + " )");
        } else if (i == 2) {
            Log.debug("BottomSheetUtils", " onStateChanged STATE_SETTLING ( " + i + " )");
        } else if (i == 3) {
            Log.debug("BottomSheetUtils", " onStateChanged STATE_EXPANDED ( " + i + " ), bottomSheet = " + view);
        } else if (i == 4) {
            Log.debug("BottomSheetUtils", " onStateChanged STATE_COLLAPSED ( " + i + " )");
        } else if (i == 5) {
            androidx.concurrent.futures.a.w(" onStateChanged STATE_HIDDEN ( ", i, " )", "BottomSheetUtils");
            // This is the only state that changes the UI here, so any path to the hidden state
            // ends with the container gone.
            bottomSheetController.coordinatorLayout.setVisibility(View.GONE);
        } else if (i == 6) {
            Log.debug("BottomSheetUtils", " onStateChanged STATE_HALF_EXPANDED ( " + i + " )");
        }
    }
}
