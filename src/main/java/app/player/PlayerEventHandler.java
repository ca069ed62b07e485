/*
 * Callback adapter for the player fragment, where caseIndex picks the event. Case 0 receives a
 * Boolean from vertical-content detection on phones and decides whether the orientation detector
 * runs. It may call requestSmallScreen, then calls onPlayerReady and passes the flag to each
 * VerticalContentListener in helperList. Any other index receives a View and forwards its
 * StreamInfo tag as the new selection. Both cases return Unit.
 */
package app.player;

import android.view.View;

import app.util.CommonUtils;
import app.image.IllegalStateError;
import resolution.StreamInfo;
import kotlin.Unit;
import kotlinx.coroutines.flow.StateFlow;

import com.normedex.lib.utils.Log;

import java.util.ArrayList;

import callback.AdCallback;

public final class PlayerEventHandler implements AdCallback {
    public final PlayerFragment owner;
    public final int caseIndex;

    public PlayerEventHandler(PlayerFragment owner, int case_index) {
        this.caseIndex = case_index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PlayerFragment fragment = this.owner;
        switch (this.caseIndex) {
            case 0:
                boolean isVertical = (Boolean) obj;
                // Tablets skip orientation handling, onPlayerReady and listener notification
                // entirely.
                if (!CommonUtils.isTablet(fragment.requireActivity())) {
                    Log.info("FragmentPlayer",
                            new StringBuilder().append("onDetectVerticalContent(").append(isVertical).append("), ").append(fragment.orientationStateFlow
                                    .getValue()).append(", orientation = ").append(fragment.requireActivity().getRequestedOrientation()).toString());
                    StateFlow stateValue = fragment.orientationStateFlow;
                    if (isVertical) {
                        // For vertical content, a vertical state registers the detector, a
                        // horizontal state unregisters it, and any other state throws.
                        ContentState currentState = (ContentState) stateValue.getValue();
                        if (currentState instanceof VerticalContentState) {
                            fragment.registerOrientationDetector();
                        } else if (currentState instanceof HorizontalContentState) {
                            fragment.unregisterOrientationDetector();
                        } else {
                            throw new IllegalStateError(0);
                        }
                    } else {
                        // For horizontal content while the state is vertical and portrait (value
                        // 1) is requested, requestSmallScreen(true) runs before the detector is
                        // registered.
                        if ((stateValue.getValue() instanceof VerticalContentState) && fragment.requireActivity().getRequestedOrientation() == 1) {
                            fragment.requestSmallScreen(true);
                        }
                        fragment.registerOrientationDetector();
                    }
                    fragment.onPlayerReady();
                    // The cast assumes helperList holds only VerticalContentListener instances.
                    for (VerticalContentListener verticalContentListener : (ArrayList<VerticalContentListener>) fragment.helperList) {
                        verticalContentListener.onVerticalContentChanged(isVertical);
                    }
                }
                return unit;
            default:
                View view = (View) obj;
                Object tag = view.getTag();
                // Views that are untagged or tagged with anything else are ignored.
                StreamInfo streamInfo = tag instanceof StreamInfo ? (StreamInfo) tag : null;
                if (streamInfo != null) {
                    fragment.onSelectedItemChanged(streamInfo);
                }
                return unit;
        }
    }
}
