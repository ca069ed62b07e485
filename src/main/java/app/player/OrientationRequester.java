/*
 * Applies orientation requests for the player fragment only when the fragment has not locked
 * orientation, the host is MainActivity and the system auto-rotate setting is on. When the screen
 * state is not ChannelLineupDefaults.INSTANCE, it either sets the requested orientation or stops
 * the orientation detector instead. It stops the detector when the content is vertical and
 * portrait is already requested.
 */
package app.player;

import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.MainActivity;

import app.reflect.JavaTypeUtils;
import text.StringBuilders;

public final class OrientationRequester {
    public final PlayerFragment owner;

    public OrientationRequester(PlayerFragment playerFragment) {
        this.owner = playerFragment;
    }

    public final void requestOrientation(int orientation) {
        PlayerFragment fragment = this.owner;
        if (fragment.orientationLocked) return;
        FragmentActivity activity = fragment.getActivity();
        String CURRENT_PAGE_ID = "FragmentPlayer";
        // Reads the Settings.System accelerometer_rotation value, defaulting to 0 when absent, so
        // only a value of 1 allows the request through.
        if (activity instanceof MainActivity && Settings.System.getInt(((MainActivity) activity).getContentResolver(), "accelerometer_rotation", 0) == 1) {
            int currentOrientation = fragment.requireActivity().getRequestedOrientation();
            boolean isVerticalContent = fragment.getVerticalContentHelper().isVerticalContent();
            Log.info(CURRENT_PAGE_ID, StringBuilders.concat("onRequestOrientation orientation = ", orientation,
                    ", currentOrientation = ", currentOrientation, ", isVerticalContent = ").append(isVerticalContent).toString());
            if (!JavaTypeUtils.equalsNullSafe(fragment.screenStateFlow.getValue(), ChannelLineupDefaults.INSTANCE)) {
                // Requested orientation 1 is portrait in ActivityInfo, so vertical content stays
                // portrait rather than following the sensor.
                if (fragment.requireActivity().getRequestedOrientation() == 1 && fragment.getVerticalContentHelper().isVerticalContent()) {
                    fragment.unregisterOrientationDetector();
                } else {
                    fragment.requireActivity().setRequestedOrientation(orientation);
                }
            }
        } else {
            // With auto-rotate off or a different host, the requested orientation is not applied.
            androidx.concurrent.futures.a.w("onRequestOrientation orientation = ", orientation,
                    " but system not enable auto rotation", CURRENT_PAGE_ID);
        }
    }
}
