/*
 * Updates PlayerFragment from values emitted by a flow, and kind, fixed at construction, sets
 * which kind of value is expected. For kind 0, the vertical state shows the full-screen panel and
 * controls, sets system UI flags and a fixed background colour, and hides the bottom sheet. The
 * horizontal state hides those panels, sets other system UI flags, reschedules the banner-hide
 * callback and hides the brightness and volume overlays. Both content-state branches push the
 * state to every helper in helperList and end by reporting the current screen state. Other kinds
 * pass the screen mode to each helper's setLayoutState, then register or unregister the
 * orientation detector.
 */
package app.player;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import com.normedex.lib.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;

import app.databinding.FragmentBinding;
import app.image.IllegalStateError;
import app.reflect.JavaTypeUtils;
import app.ui.widget.BottomSheetController;
import app.util.CommonUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

/**
 * Collects one of two flows, picked by kind. Kind 0 takes a ContentState and rebuilds the player
 * layout. Any other kind takes a ChannelBackStateHolder, passes it to the helpers and switches
 * orientation detection on or off.
 */
public final class PlayerStateCollector implements FlowCollector {
    /**
     * Selects the branch in emit. Kind 0 casts values to ContentState and any other kind casts
     * them to ChannelBackStateHolder, so the flow being collected must emit the matching type.
     */
    public final int kind;
    public final PlayerFragment fragment;

    public PlayerStateCollector(PlayerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Each branch returns this Unit rather than a suspension marker, so emit completes without
        // suspending.
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        PlayerFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // Only the two singleton states are handled; any other ContentState throws
                // IllegalStateError.
                ContentState contentState = (ContentState) obj;
                VerticalContentState verticalContentState = VerticalContentState.INSTANCE;
                // The branch is chosen by equality with the singleton, not by type.
                boolean zEqualsNullSafe = JavaTypeUtils.equalsNullSafe(contentState, verticalContentState);
                BottomSheetHelper lockHelper = null;
                FragmentBinding binding = null;
                if (zEqualsNullSafe) {
                    int i2 = PlayerFragment.DEFAULT_INDEX;
                    fragment.getClass();
                    Log.debug("FragmentPlayer", "onFullScreenChanged");
                    FragmentBinding fragmentBinding = fragment.binding;
                    if (fragmentBinding == null) {
                        fragmentBinding = null;
                    }
                    // setVisibility(0) is View.VISIBLE and setVisibility(8) is View.GONE.
                    fragmentBinding.fullScreenPanel.root.setVisibility(0);
                    FragmentBinding fragmentBinding2 = fragment.binding;
                    if (fragmentBinding2 == null) {
                        fragmentBinding2 = null;
                    }
                    fragmentBinding2.fullScreenControls.root.setVisibility(0);
                    fragment.logOrientationChange("FragmentPlayer onConfigurationChanged ORIENTATION_LANDSCAPE", false);
                    // System UI flags are applied only when the activity, its window and the decor
                    // view are all non-null. Otherwise the system bars stay as they were.
                    Activity activityRequireActivity = fragment.requireActivity();
                    Log.debug("SystemBarUtils", " hideSystemBar");
                    if (activityRequireActivity != null) {
                        Window window = activityRequireActivity.getWindow();
                        if (window != null) {
                            final View decorView = window.getDecorView();
                            if (decorView != null) {
                                decorView.setSystemUiVisibility(3846);
                            }
                        }
                    }
                    // The cast requires helperList to be an ArrayList of VerticalContentListener.
                    // Every helper gets the same singleton state.
                    Iterator it = ((ArrayList) fragment.helperList).iterator();
                    while (it.hasNext()) {
                        ((VerticalContentListener) it.next()).setContentState(verticalContentState);
                    }
                    FragmentBinding fragmentBinding3 = fragment.binding;
                    if (fragmentBinding3 == null) {
                        fragmentBinding3 = null;
                    }
                    fragmentBinding3.playerContainer.setBackgroundColor(-16777216);
                    // Controls are shown in this state only while isOrientationAllowed is set.
                    if (fragment.isOrientationAllowed) {
                        fragment.showControls();
                    }
                    // The bottom sheet is hidden each time vertical content is entered.
                    BottomSheetHelper bottomSheetController = fragment.getBottomSheetHelper();
                    if (bottomSheetController != null) {
                        lockHelper = bottomSheetController;
                    }
                    lockHelper.hide();
                    // Passes the screen state's current value, so the callee
                    // sees what the flow holds at this moment.
                    fragment.onScreenStateChanged2(fragment.getScreenState());
                } else {
                    HorizontalContentState horizontalContentState = HorizontalContentState.INSTANCE;
                    if (!JavaTypeUtils.equalsNullSafe(contentState, horizontalContentState)) {
                        throw new IllegalStateError(0);
                    }
                    int i3 = PlayerFragment.DEFAULT_INDEX;
                    fragment.getClass();
                    Log.debug("FragmentPlayer", "onSmallScreenChanged");
                    FragmentBinding fragmentBinding4 = fragment.binding;
                    if (fragmentBinding4 == null) {
                        fragmentBinding4 = null;
                    }
                    // The horizontal branch also hides the bottom panel, which the vertical branch
                    // never touches.
                    fragmentBinding4.bottomPanel.getRoot().setVisibility(8);
                    FragmentBinding fragmentBinding5 = fragment.binding;
                    if (fragmentBinding5 == null) {
                        fragmentBinding5 = null;
                    }
                    fragmentBinding5.fullScreenPanel.root.setVisibility(8);
                    FragmentBinding fragmentBinding6 = fragment.binding;
                    if (fragmentBinding6 == null) {
                        fragmentBinding6 = null;
                    }
                    fragmentBinding6.fullScreenControls.root.setVisibility(8);
                    // The screen mode only decides whether to log. ChannelLineupDefaults and
                    // MovieContent log; AdPlayerMode, SeriesContent and LockPlayerMode pass
                    // silently. Any other mode throws before the panels below and the helpers
                    // change.
                    ChannelBackStateHolder channelBackStateHolder = (ChannelBackStateHolder) fragment.screenStateFlow.getValue();
                    boolean zEqualsNullSafe2 = JavaTypeUtils.equalsNullSafe(channelBackStateHolder, ChannelLineupDefaults.INSTANCE);
                    if (zEqualsNullSafe2 || JavaTypeUtils.equalsNullSafe(channelBackStateHolder, MovieContent.INSTANCE)) {
                        fragment.logOrientationChange("FragmentPlayer onConfigurationChanged ORIENTATION_PORTRAIT , mode = " + channelBackStateHolder, false);
                    } else if (!(channelBackStateHolder instanceof AdPlayerMode) && !JavaTypeUtils.equalsNullSafe(channelBackStateHolder, SeriesContent.INSTANCE) && !(channelBackStateHolder instanceof LockPlayerMode)) {
                        throw new IllegalStateError(0);
                    }
                    // Every helper receives the horizontal singleton, mirroring the loop in the
                    // vertical branch.
                    Iterator it2 = ((ArrayList) fragment.helperList).iterator();
                    while (it2.hasNext()) {
                        ((VerticalContentListener) it2.next()).setContentState(horizontalContentState);
                    }
                    // These are the same null guards as in the vertical branch, but they set a
                    // different flag value.
                    Activity activityRequireActivity2 = fragment.requireActivity();
                    Log.debug("SystemBarUtils", " showNotFullScreenSystemBar");
                    if (activityRequireActivity2 != null) {
                        Window window2 = activityRequireActivity2.getWindow();
                        if (window2 != null) {
                            final View decorView2 = window2.getDecorView();
                            if (decorView2 != null) {
                                decorView2.setSystemUiVisibility(256);
                            }
                        }
                    }
                    // The decor view is laid out again after its system UI flags change.
                    if (activityRequireActivity2 != null) {
                        Window window3 = activityRequireActivity2.getWindow();
                        if (window3 != null) {
                            final View decorView3 = window3.getDecorView();
                            if (decorView3 != null) {
                                decorView3.requestLayout();
                            }
                        }
                    }
                    // Removing before posting keeps at most one pending hideBannerRunnable, so
                    // repeated switches restart the 500 ms delay instead of stacking runs.
                    final Handler handler = fragment.getBannerHandler();
                    // The banner handler and the hide callback are both read from the fragment, so
                    // removeCallbacks can match the same runnable that was posted earlier.
                    final Runnable dispatchRunnable = fragment.getHideAdverBannerCallback();
                    handler.removeCallbacks(dispatchRunnable);
                    handler.postDelayed(dispatchRunnable, 500L);
                    FragmentBinding fragmentBinding7 = fragment.binding;
                    if (fragmentBinding7 != null) {
                        binding = fragmentBinding7;
                    }
                    // The background colour here comes from a resource, while the vertical branch
                    // sets a fixed colour value.
                    binding.playerContainer.setBackgroundColor(fragment.getResources().getColor(2131099681));
                    // Brightness and volume overlays are hidden whenever this state is entered.
                    fragment.brightnessCallbacks.hideAll();
                    fragment.volumeCallbacks.hideAll();
                    fragment.onScreenStateChanged2(fragment.getScreenState());
                }
                return unit;
            default:
                // Non-zero kinds receive a screen mode, not a content state.
                ChannelBackStateHolder channelBackStateHolder2 = (ChannelBackStateHolder) obj;
                Iterator it3 = ((ArrayList) fragment.helperList).iterator();
                while (it3.hasNext()) {
                    ((VerticalContentListener) it3.next()).setLayoutState(channelBackStateHolder2);
                }
                // LockPlayerMode stops orientation detection; every other mode registers it again.
                if (channelBackStateHolder2 instanceof LockPlayerMode) {
                    fragment.unregisterOrientationDetector();
                } else if (channelBackStateHolder2 instanceof ChannelLineupDefaults) {
                    // On non-tablets the lineup mode resets the layout helper size to 0 x 0 before
                    // reapplying the layout.
                    if (!CommonUtils.isTablet(fragment.requireActivity())) {
                        PlayerLayoutHolder verticalContentHelper = fragment.getVerticalContentHelper();
                        verticalContentHelper.getClass();
                        verticalContentHelper.size = new Size(0, 0);
                        // applyLayout runs right after the size is cleared, so it works from 0 x
                        // 0.
                        verticalContentHelper.applyLayout();
                    }
                    // Tablets skip the size reset but still register the detector.
                    fragment.registerOrientationDetector();
                } else {
                    fragment.registerOrientationDetector();
                }
                return unit;
        }
    }
}
