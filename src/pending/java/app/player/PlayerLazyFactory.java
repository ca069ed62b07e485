/*
 * Maps a fixed case number, chosen when an instance is built, to one piece of work for a
 * PlayerFragment, so a single Action2 type can serve as many different lazy builders and
 * callbacks. Each call to invoke() switches on that number and reads the fragment's fields and
 * bindings at that moment, not at construction. Cases 1 to 7 build and return a new helper object
 * on each call, case 10 returns whether it muted, and the remaining cases change the fragment and
 * return Unit. Numbers above 17 take the default branch, which does the same as cases 9, 16 and
 * 17.
 */
package app.player;

import androidx.databinding.DataBindingUtil;
import app.databinding.FragmentBinding;
import app.databinding.ScrollMenuFullBinding;
import app.image.IllegalStateError;
import app.player2.VolumeController;
import app.ui.widget.BottomSheetController;
import app.ui.widget.OrientationDetector;
import checks.ModalCheckRunnable;
import kotlin.Unit;
import launcher.CoroutineLauncher;
import epg.EpgEndMessageController;
import functions.Action2;
import app.anim.VisibilityAnimator;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.R;

/**
 * Lazy initializer and callback in one class, selected by caseIndex. Some cases build an object
 * for the fragment. Others act and return Unit, except case 10, which returns a Boolean.
 */
public final class PlayerLazyFactory implements Action2 {
    /**
     * The fragment that every case reads from or changes; it is held for the life of this object.
     */
    public final PlayerFragment owner;
    /**
     * Fixed for the life of the instance; one instance always runs the same case.
     */
    public final int caseIndex;

    /**
     * Arguments are fragment first, then case number; the order of assignment has no effect.
     */
    public PlayerLazyFactory(PlayerFragment owner, int case_index) {
        this.caseIndex = case_index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Shared return value for every case that acts rather than builds.
        Unit unit = Unit.INSTANCE;
        int i = this.caseIndex;
        // Used only by case 10; it stays true unless the unmute branch clears it.
        boolean z = true;
        PlayerFragment playerFragment = this.owner;
        switch (i) {
            case 0:
                // Case 0 hides the fragment's bottom sheet helper.
                BottomSheetHelper lockHelper = playerFragment.getBottomSheetHelper();
                lockHelper.hide();
                return unit;
            case 1:
                FragmentBinding fragmentBinding = playerFragment.binding;
                // Case 1 wraps the fragment's current binding, so it must be invoked after the
                // binding has been set.
                PlayerLayoutHolder helper = new PlayerLayoutHolder(fragmentBinding);
                // Vertical-content detection is routed to PlayerEventHandler case 0, which adjusts
                // orientation handling.
                helper.onVerticalContentDetected = new PlayerEventHandler(playerFragment, 0);
                return helper;
            case 2:
                // Case 2 builds the end-of-programme message controller on the application
                // context.
                return new EpgEndMessageController
                (playerFragment.requireActivity().getApplicationContext());
            case 3:
                FragmentActivity requireActivity;
                // Case 3 builds an accelerometer-based orientation detector; requireActivity
                // throws IllegalStateException if the fragment is not attached to an activity.
                requireActivity = playerFragment.requireActivity();
                OrientationDetector mobileOrientationDetector;
                mobileOrientationDetector = new OrientationDetector();
                // The sensor manager is stored on the detector and kept locally for the
                // accelerometer lookup below.
                SensorManager sensorManager = mobileOrientationDetector.sensorManager = (SensorManager) requireActivity.getSystemService("sensor");
                // One slot per axis for gravity readings.
                mobileOrientationDetector.accelerometerValues = new float[3];
                // Starting orientation before any sensor reading arrives.
                mobileOrientationDetector.orientation = 1;
                // Both branches only reach the display source; neither stores anything on the
                // detector.
                if (Build.VERSION.SDK_INT < 30) {
                    ((WindowManager)
                    requireActivity.getSystemService("window"))
                            .getDefaultDisplay();
                } else {
                    com.google.firebase.crashlytics.internal.common.d_2.e(requireActivity);
                }
                // getDefaultSensor returns null when the device lacks an accelerometer. The
                // detector is still returned, but with a null accelerometer.
                if ((mobileOrientationDetector.sensor = sensorManager.getDefaultSensor(1)) == null) {
                    Log.error("MobileOrientationDetector", " TYPE_ACCELEROMETER is NOT support");
                } else {
                    Log.info("MobileOrientationDetector", " TYPE_ACCELEROMETER supported");
                }
                return mobileOrientationDetector;
            case 4:
                Context requireContext = playerFragment.requireContext();
                ILiTVConfig iLiTVConfig;
                iLiTVConfig = playerFragment.liTVConfig;
                // Case 4 copies the context and config as they are at call time; later changes to
                // the fragment's config field do not reach this reporter.
                FirebaseBannerReporter bannerReporter = new FirebaseBannerReporter();
                bannerReporter.context = requireContext;
                bannerReporter.config = iLiTVConfig;
                return bannerReporter;
            case 5:
                FragmentManager childFragmentManager = playerFragment.getChildFragmentManager();
                // A child fragment manager keeps the pager's fragments nested in the player
                // fragment's lifecycle.
                return new ChannelPagerAdapter(childFragmentManager);
            case 6:
                // The application context is passed, so the controller outlives no activity.
                return new VolumeController(playerFragment.requireActivity().getApplicationContext());
            case 7:
                // Unlike the require methods, getContext returns null instead of throwing when the
                // fragment is detached.
                Context context = playerFragment.getContext();
                // Vertical orientation, not reversed.
                return new LinearLayoutManager(context, 1, false);
            case 8:
                // Back handling. Full screen is left first, and the player closes only when there
                // was nothing to exit.
                boolean exitedFullScreen = playerFragment.tryExitFullScreen();
                if (!exitedFullScreen) {
                    playerFragment.closePlayer();
                }
                return unit;
            case 9:
                playerFragment.dismissPanel();
                return unit;
            case 10:
                // Case 10 reschedules the start controls' hide before either branch, so both mute
                // and unmute keep them on screen a while longer.
                playerFragment.startCallbacks.scheduleHide();
                FragmentBinding players;
                players = playerFragment.binding;
                // Mute toggle. Progress above zero mutes to 0 and returns true. At zero it
                // restores lastVolume and returns false.
                int progress = players.vodSeriesPanelA.progressBar.getProgress();
                VisibilityAnimator mediaControlsAutoHider;
                mediaControlsAutoHider = playerFragment.brightnessCallbacks;
                // For example, progress 35 sets volume 0, hides the brightness controls and
                // returns true; progress 0 sets volume to getCurrentVolumePercent(), swaps the
                // icons, reschedules the hide and returns false.
                if (progress > 0) {
                    playerFragment.setVolumeProgress(0, false);
                    mediaControlsAutoHider.hideAll();
                } else {
                    playerFragment.setVolumeProgress(playerFragment.getCurrentVolumePercent(), false);
                    FragmentBinding volumeButtonAnimator;
                    volumeButtonAnimator = playerFragment.binding;
                    // Resource id 0 clears the icon drawable.
                    volumeButtonAnimator.vodSeriesPanelA.rightIcon.setImageResource(0);
                    FragmentBinding env;
                    env = playerFragment.binding;
                    // 0 is View.VISIBLE.
                    env.vodSeriesPanelA.leftIcon.setVisibility(0);
                    mediaControlsAutoHider.scheduleHide();
                    z = false;
                }
                return z;
            case 11:
                ContentState playerMode;
                // Only vertical and horizontal states are expected. Any other ContentState throws.
                playerMode = (ContentState) playerFragment.orientationStateFlow.getValue();
                // Vertical content asks for the small screen and horizontal content asks for
                // landscape, both with false as the argument.
                if (ModalCheckRunnable.starts(playerMode, VerticalContentState.INSTANCE)) {
                    playerFragment.requestSmallScreen(false);
                } else if (ModalCheckRunnable.starts(playerMode, HorizontalContentState.INSTANCE)) {
                    playerFragment.requestLandscape(false);
                } else {
                    throw new IllegalStateError(0);
                }
                return unit;
            case 12:
                // The lifecycle scope cancels the coroutine when the fragment's lifecycle is
                // destroyed.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(playerFragment),
                        null, null, new FragmentPlayer$perfLiveChannelLineupUpdate$1(playerFragment, null), 3);
                return unit;
            case 13:
                // Case 13 uses the same launch pattern for the ad event coroutine.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(playerFragment), null, null,
                        new AdEventSink(playerFragment, null), 3);
                return unit;
            case 14:
                // Case 14 hides the recommended list.
                playerFragment.showRecommendedList(false);
                return unit;
            case 15:
                // The menu is inflated on first use and reused afterwards.
                if (playerFragment.speedMenuBinding == null) {
                    LayoutInflater from;
                    from = LayoutInflater.from(playerFragment.requireContext());
                    // Inflated with no parent and not attached, so the root view has no parent
                    // until the panel receives it below.
                    playerFragment.speedMenuBinding = DataBindingUtil.inflate(from, R.layout.layout_player_right_panel_speed, null, false);
                }
                ScrollMenuFullBinding fullMenuBinding;
                fullMenuBinding = playerFragment.speedMenuBinding;
                View root;
                root = fullMenuBinding.getRoot();
                ContainerPanel loadingIndicator;
                loadingIndicator = playerFragment.snackbarHelper;
                // The panel is filled with content, banner, loading state and title before the
                // controls are bound and the panel is shown, so it appears already complete.
                loadingIndicator.setContent(root);
                loadingIndicator.setBannerVisible(true);
                loadingIndicator.setLoadingVisible(false);
                String string = playerFragment.getString(R.string.player_menu);
                loadingIndicator.setTitle(string);
                playerFragment.onControlsBound(fullMenuBinding);
                playerFragment.snackbarCallbacks.showAll();
                return unit;
            case 16:
                // Cases 9, 16, 17 and the default all do the same thing: they close the fragment's
                // panel.
                playerFragment.dismissPanel();
                return unit;
            case 17:
                playerFragment.dismissPanel();
                return unit;
            default:
                playerFragment.dismissPanel();
                return unit;
        }
    }
}
