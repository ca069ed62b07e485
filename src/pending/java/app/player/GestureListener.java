/*
 * Routes touch gestures from one GestureCallback to the fragment that kind selects, and kind is
 * fixed when the listener is built. Each callback switches on kind. Kind 0 acts on PlayerFragment
 * directly and skips most gestures while the screen is portrait, kind 1 casts to ChannelFragment,
 * and other kinds cast to VodFragment. Horizontal seeks act only for kind 0 and are only logged
 * for kind 2. For kind 0, the tap handler reads the bottom panel's visibility, the screen state
 * flow and the center panel's visible time to choose between hiding panels, seeking and toggling
 * the controls.
 */
package app.player;

import com.normedex.lib.utils.Log;

import annotations.GestureCallback;
import app.bookmark2.CastSender;
import app.channel.ChannelFragment;
import app.databinding.FragmentBinding;
import app.reflect.JavaTypeUtils;
import app.tv.util.ViewAnimator;
import app.vod.VodFragment;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.anim.VisibilityAnimator;

/**
 * One listener serves three fragments, picked by kind. Kind 0 uses PlayerFragment, kind 1 casts to
 * ChannelFragment, and any other value casts to VodFragment. A fragment that does not match its
 * kind fails the cast.
 */
public final class GestureListener extends GestureCallback {
    /**
     * Every callback branches on this value. Because it never changes after construction, a given
     * instance always takes the same branch.
     */
    public final int kind;
    /**
     * The field is typed as PlayerFragment but is cast to ChannelFragment or VodFragment for kinds
     * other than 0. The object passed in must therefore have the type that kind selects.
     */
    public final PlayerFragment fragment;

    public GestureListener(PlayerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onVerticalSeekBrightness(int progress) {
        switch (this.kind) {
            case 0:
                Log.error("FragmentPlayer", "contentGesture onVerticalSeekBrightness(" + progress + ")");
                PlayerFragment playerFragment = this.fragment;
                // For kind 0, brightness, volume, seek and hold gestures are ignored while the
                // screen is portrait.
                if (!playerFragment.isScreenPortrait()) {
                    playerFragment.setBrightness(progress, true);
                }
                break;
            case 1:
                ((ChannelFragment) this.fragment).setBrightness(progress, true);
                break;
            default:
                androidx.concurrent.futures.a.w("adGesture onVerticalSeekBrightness(", progress, ")", "FragmentVod");
                ((VodFragment) this.fragment).setBrightness(progress, true);
                break;
        }
    }

    @Override
    public final void onVerticalSeekVolume(int progress) {
        switch (this.kind) {
            case 0:
                Log.error("FragmentPlayer", "contentGesture onVerticalSeekVolume(" + progress + ")");
                // The volume path mirrors brightness for kind 0, with the same portrait guard.
                PlayerFragment playerFragment = this.fragment;
                if (!playerFragment.isScreenPortrait()) {
                    playerFragment.setVolumeProgress(progress, true);
                }
                break;
            case 1:
                ((ChannelFragment) this.fragment).setVolumeProgress(progress, true);
                break;
            default:
                androidx.concurrent.futures.a.w("adGesture onVerticalSeekVolume(", progress, ")", "FragmentVod");
                VodFragment vodFragment = (VodFragment) this.fragment;
                CastSender castSender = vodFragment.castSenderUtils;
                if (castSender == null) {
                    castSender = null;
                }
                // Local volume changes only when castSender.isRemotePlaying2() is false.
                if (!castSender.isRemotePlaying2()) {
                    vodFragment.setVolumeProgress(progress, true);
                }
                break;
        }
    }

    @Override
    public final void onHorizontalSeekTouchMoving(boolean isForward, long j) {
        // Kind 1 ignores horizontal seeks; kind 2 only logs them.
        switch (this.kind) {
            case 0:
                PlayerFragment playerFragment = this.fragment;
                if (!playerFragment.isScreenPortrait()) {
                    // The argument order differs from this callback: the offset j comes first,
                    // then the direction flag.
                    playerFragment.onHorizontalSeekMoving(j, isForward);
                }
                break;
            case 2:
                Log.error("FragmentVod", "adGesture onHorizontalSeekTouchMoving");
                break;
        }
    }

    @Override
    public final void onHorizontalSeekTouchUp(long j) {
        switch (this.kind) {
            case 0:
                PlayerFragment playerFragment = this.fragment;
                if (!playerFragment.isScreenPortrait()) {
                    // Touch up passes the final offset j. The portrait check runs again here, so
                    // if the screen turns portrait between move and up, onHorizontalSeekEnd is not
                    // called for that gesture.
                    playerFragment.onHorizontalSeekEnd(j);
                }
                break;
            case 2:
                Log.error("FragmentVod", "adGesture onHorizontalSeekTouchUp");
                break;
        }
    }

    @Override
    public final void onHoldChanged(boolean on) {
        switch (this.kind) {
            case 0:
                PlayerFragment playerFragment = this.fragment;
                if (!playerFragment.isScreenPortrait()) {
                    // For kind 0, a hold changes the lock state through the on flag instead of
                    // showing items.
                    playerFragment.onLockStateChanged(on);
                }
                break;
            case 1:
                // For kind 1, holding shows the recommended items and releasing hides them.
                if (on) {
                    int i2 = ChannelFragment.REQUEST_NONE;
                    ChannelFragment channelFragment = (ChannelFragment) this.fragment;
                    channelFragment.getRecommendedItems().show();
                } else {
                    int i3 = ChannelFragment.REQUEST_NONE;
                    ChannelFragment channelFragment2 = (ChannelFragment) this.fragment;
                    channelFragment2.getRecommendedItems().hide();
                }
                break;
            // Kinds other than 0 and 1 ignore hold changes.
            default:
                break;
        }
    }

    @Override
    public final void onTouchClick(float x, float y) {
        int i2 = this.kind;
        PlayerFragment playerFragment2 = this.fragment;
        switch (i2) {
            case 0:
                FragmentBinding fragmentBinding = playerFragment2.binding;
                FragmentBinding fragmentBinding2 = null;
                if (fragmentBinding == null) {
                    fragmentBinding = null;
                }
                // Visibility 0 is View.VISIBLE, so the hide below can run only while the bottom
                // panel is shown.
                int visibility = fragmentBinding.bottomPanel.getRoot().getVisibility();
                MutableStateFlow screenStateFlow = playerFragment2.screenStateFlow;
                // A tap hides a visible overlay panel in every mode except ChannelLineupDefaults.
                if (visibility == 0 && !JavaTypeUtils.equalsNullSafe(screenStateFlow.getValue(), ChannelLineupDefaults.INSTANCE)) {
                    FragmentBinding fragmentBinding3 = playerFragment2.binding;
                    if (fragmentBinding3 != null) {
                        fragmentBinding2 = fragmentBinding3;
                    }
                    ViewAnimator.hideWithTranslation(fragmentBinding2.bottomPanel.getRoot());
                }
                // anyVisible decides whether the tap may become a seek. If none of these overlays
                // is visible, the tap skips straight to the toggle.
                VisibilityAnimator visibilityController = playerFragment2.startCallbacks;
                if (visibilityController.anyVisible()) {
                    // Brightness overlays are hidden on any tap made while the controls are
                    // visible, before the mode and the time window are checked.
                    playerFragment2.brightnessCallbacks.hideAll();
                    if (JavaTypeUtils.equalsNullSafe((ChannelBackStateHolder) screenStateFlow.getValue(), MovieContent.INSTANCE)) {
                        // The time is read once, and the 500 ms test below compares it with the
                        // center panel's visibleTime. For example, visibleTime 10000 and now 10300
                        // give 300, which is under 500, so the tap seeks.
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        CenterPanel centerPanel = playerFragment2.bottomControls;
                        Log.info("CenterPanel", "getLastVisibleTime() = " + centerPanel.visibleTime);
                        // In MovieContent mode, a tap within 500 ms of the center panel appearing
                        // seeks instead of toggling. On a 1080 px wide screen, x < 486 seeks back
                        // and x > 594 seeks forward. A tap in the middle 10% only resets the
                        // panels.
                        if (jCurrentTimeMillis - centerPanel.visibleTime < 500L) {
                            Log.info("FragmentPlayer", "onGestureTouchClick(" + x + ", " + y + "), screenWidth = " + playerFragment2.getResources().getDisplayMetrics().widthPixels);
                            CountdownPanel countdownPanel = playerFragment2.lockControls;
                            // These resets run for every tap inside the 500 ms window, including a
                            // middle tap that seeks in neither direction.
                            countdownPanel.resetViews();
                            centerPanel.shownAt = 0L;
                            centerPanel.cancelPendingUpdates();
                            playerFragment2.hideCallbacks.showAll();
                            // Taps on the left or right part of the screen, shortly after the panel appeared
                            if (x < playerFragment2.getResources().getDisplayMetrics().widthPixels * 0.45d) {
                                countdownPanel.seekBackward();
                            }
                            // The two checks are independent. With 0.45 and 0.55 of the width, no
                            // x can pass both, so one tap seeks at most once.
                            if (x > playerFragment2.getResources().getDisplayMetrics().widthPixels * 0.55d) {
                                countdownPanel.seekForward();
                            }
                            // Returning skips the toggle below, so the controls stay shown after a
                            // seek tap.
                            return;
                        }
                    }
                }
                // Reached when no overlay was visible, when the mode is not MovieContent, or when
                // the 500 ms window has passed. Each of these taps flips the controls' visibility.
                visibilityController.toggle();
                break;
            case 1:
                int i3 = ChannelFragment.REQUEST_NONE;
                ((ChannelFragment) playerFragment2).startCallbacks.toggle();
                break;
            default:
                int i4 = VodFragment.REQUEST_NONE;
                ((VodFragment) playerFragment2).startCallbacks.toggle();
                break;
        }
    }
}
