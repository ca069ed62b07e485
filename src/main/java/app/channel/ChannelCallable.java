/*
 * Implements a no-argument callback for ChannelFragment, where caseIndex picks one of the
 * fragment's actions or one of several value factories. Some cases return values: ad request info
 * carrying the WebView user agent, a new player view, the two title colours, and a
 * TransitionDrawable. That drawable is built from case 5's pair of colour drawables, which in turn
 * come from cases 3 and 4. The remaining cases return Unit after acting on the fragment. They move
 * the episodes panel between the bottom sheet and the container panel, show the break-reminder
 * dialog, reset the toolbar title, resume playback after that dialog, or open favourites.
 */
package app.channel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import app.adurl.LegacyUrlReplacer;
import app.ads.AdUtils;
import app.databinding.FragmentBinding;
import app.databinding.InfoBarTextBinding;
import com.normedex.tyt.mobile.R;
import launcher.CoroutineLauncher;
import app.player.ContainerPanel;
import app.player.PlayerLockState;
import app.player.ToolBarHandler;
import app.player5.ChannelPlayerView;
import kotlinx.coroutines.CoroutineScope;
import app.ui.BaseFragment;
import app.player.BottomSheetHelper;
import app.player.PlayerFragment;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.epg.obj.EpgLineupDTO;

public final class ChannelCallable implements functions.Action2 {
    /**
     * Values 0 to 17 have their own cases; any other value behaves like 10.
     */
    public final int caseIndex;
    public final ChannelFragment fragment;

    public ChannelCallable(ChannelFragment channelFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = channelFragment;
    }

    // Each instance runs one of the fragment's callbacks, chosen by caseIndex.
    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int index = this.caseIndex;
        ChannelFragment channelFragment = this.fragment;
        switch (index) {
            case 0: {
                int staticFlag = ChannelFragment.STATIC_FLAG;
                Context requireContext = channelFragment.requireContext();
                ILiTVConfig adIdConfig = channelFragment.liTVConfig;
                if (adIdConfig == null) {
                    adIdConfig = null;
                }
                String googleAdId = adIdConfig.getGoogleAdId();
                ILiTVConfig trackingConfig = channelFragment.liTVConfig;
                if (trackingConfig == null) {
                    trackingConfig = null;
                }
                boolean isLimitAdTrackingEnabled = trackingConfig.isLimitAdTrackingEnabled();
                ILiTVConfig puidConfig = channelFragment.liTVConfig;
                if (puidConfig == null) {
                    puidConfig = null;
                }
                String puid = puidConfig.getPuid();
                ILiTVConfig deviceConfig = channelFragment.liTVConfig;
                if (deviceConfig == null) {
                    deviceConfig = null;
                }
                String deviceId = deviceConfig.getDeviceId();
                ILiTVConfig ipConfig = channelFragment.liTVConfig;
                ILiTVConfig checkedIpConfig = ipConfig != null ? ipConfig : null;
                String detectedIp = checkedIpConfig.getDetectedIp();
                // buildAdToken is called without a user agent, so the user agent is filled in on
                // the returned object afterwards.
                LegacyUrlReplacer adRequestInfo = AdUtils.buildAdToken(requireContext, googleAdId, isLimitAdTrackingEnabled, puid, deviceId, detectedIp);
                // A throwaway WebView is created only to read the default user agent, and it is
                // destroyed right after. Android requires WebView construction on the main thread,
                // so this case must run there.
                WebView userAgentWebView = new WebView(channelFragment.requireContext());
                adRequestInfo.userAgent = userAgentWebView.getSettings().getUserAgentString();
                userAgentWebView.destroy();
                return adRequestInfo;
            }
            case 1: {
                int staticFlag = ChannelFragment.STATIC_FLAG;
                // Each call builds a new player view; nothing is cached here.
                return new ChannelPlayerView(channelFragment.requireContext());
            }
            case 2: {
                int staticFlag = ChannelFragment.STATIC_FLAG;
                // The value from case 5 must be a ColorDrawable array, or this cast
                // throws. Case 5 produces such a two-element array.
                return new TransitionDrawable((ColorDrawable[]) new ChannelCallable(channelFragment, 5).invoke());
            }
            case 3: {
                int staticFlag = ChannelFragment.STATIC_FLAG;
                // Unselected-title colour. Case 5 puts it first, which makes it the
                // TransitionDrawable's starting layer.
                return Integer.valueOf(ContextCompat.getColor(channelFragment.requireContext(), R.color.channel_title_default));
            }
            case 4: {
                int staticFlag = ChannelFragment.STATIC_FLAG;
                // Selected-title colour. Case 5 puts it second, which makes it the layer a
                // transition moves to.
                return Integer.valueOf(ContextCompat.getColor(channelFragment.requireContext(), R.color.channel_title_selected));
            }
            case 5: {
                int staticFlag = ChannelFragment.STATIC_FLAG;
                // Each call resolves both colours again through new instances of cases 3 and 4 and
                // returns a new two-element array.
                return new ColorDrawable[]{new ColorDrawable(((Number) new ChannelCallable(channelFragment, 3).invoke()).intValue()), new ColorDrawable(((Number) new ChannelCallable(channelFragment, 4).invoke()).intValue())};
            }
            case 6: {
                int staticFlag = ChannelFragment.STATIC_FLAG;
                channelFragment.closeOpenedPanel();
                // Any open panel is closed before the break-reminder dialog appears. Confirming
                // the dialog runs case 15 of this class, which restarts the sleep timer and
                // resumes playback.
                channelFragment.showDialog("貼心叮嚀", "您已觀看好一陣子了！\n起來動一動、休息片刻吧！", channelFragment.getString(com.normedex.tyt.mobile.R.string.ok), new ChannelCallable(channelFragment, 15), "", null, true);
                // The lineup is refreshed as soon as the dialog is requested, without waiting for
                // it to be confirmed.
                channelFragment.refreshLineup();
                return unit;
            }
            case 7: {
                int staticFlag = ChannelFragment.STATIC_FLAG;
                channelFragment.onPanelClosed();
                return unit;
            }
            case 8: {
                int staticFlag = ChannelFragment.STATIC_FLAG;
                channelFragment.getSideBarAnimator().hide();
                FragmentBinding fragmentBinding = channelFragment.binding;
                if (fragmentBinding == null) {
                    fragmentBinding = null;
                }
                // Case 8 moves the panel content into the bottom sheet and clears
                // panelInContainer; case 11 does the reverse. The flag therefore tells which host
                // holds the panel view.
                fragmentBinding.bottomSheet.setContentView(channelFragment.panelBinding().getRoot());
                channelFragment.panelInContainer.set(false);
                FragmentBinding titleBinding = channelFragment.binding;
                if (titleBinding == null) {
                    titleBinding = null;
                }
                // Both hosts get the same episodes title string.
                titleBinding.bottomSheet.setTitle(channelFragment.getResources().getString(R.string.player_panel_episodes));
                BottomSheetHelper bottomSheetController = channelFragment.getBottomSheetHelper();
                (bottomSheetController != null ? bottomSheetController : null).show();
                return unit;
            }
            case 9: {
                int staticFlag = ChannelFragment.STATIC_FLAG;
                // Cases 9, 12 and 13 all run onPanelAction, cases 7 and 16 run onPanelClosed, and
                // case 10 and the default run onPanelReset.
                channelFragment.onPanelAction();
                return unit;
            }
            case 10: {
                int staticFlag = ChannelFragment.STATIC_FLAG;
                channelFragment.onPanelReset();
                return unit;
            }
            case 11: {
                int staticFlag = ChannelFragment.STATIC_FLAG;
                View root = channelFragment.panelBinding().getRoot();
                ContainerPanel containerPanel = channelFragment.snackbarHelper;
                containerPanel.setContent(root);
                // The flag is set only after the content is placed in the container panel.
                channelFragment.panelInContainer.set(true);
                containerPanel.setTitle(channelFragment.getResources().getString(R.string.player_panel_episodes));
                containerPanel.setBannerVisible(true);
                containerPanel.setLoadingVisible(false);
                // The bottom sheet is hidden last, once the container panel has its content,
                // banner and loading state.
                channelFragment.getBottomSheetHelper().hide();
                return unit;
            }
            case 12: {
                int staticFlag = ChannelFragment.STATIC_FLAG;
                channelFragment.onPanelAction();
                return unit;
            }
            case 13: {
                int staticFlag = ChannelFragment.STATIC_FLAG;
                channelFragment.onPanelAction();
                return unit;
            }
            case 14: {
                int staticFlag = ChannelFragment.STATIC_FLAG;
                // The pill button is dismissed and the sleep timer restarted first. Then the
                // toolbar title is set to the current lineup's number and title, or to empty text
                // when no lineup is current.
                PlayerFragment.dismissPillButton(channelFragment);
                channelFragment.getChannelPlayer().sleepTimer.reset();
                EpgLineupDTO lineup = channelFragment.currentLineup;
                ToolBarHandler toolbarController = channelFragment.getToolBarHandler();
                if (lineup == null) {
                    InfoBarTextBinding infoBarTextBinding = toolbarController.binding;
                    if (infoBarTextBinding == null) {
                        infoBarTextBinding = null;
                    }
                    infoBarTextBinding.titleText.setText("");
                } else {
                    String noAndTitle = lineup.getNoAndTitle();
                    InfoBarTextBinding infoBarTextBinding = toolbarController.binding;
                    if (infoBarTextBinding == null) {
                        infoBarTextBinding = null;
                    }
                    infoBarTextBinding.titleText.setText(noAndTitle);
                }
                return unit;
            }
            case 15: {
                int staticFlag = ChannelFragment.STATIC_FLAG;
                // Controls stay hidden in lock mode. The sleep timer restarts in every mode before
                // playback resumes.
                if (!(channelFragment.getLockController().getState().getValue() instanceof PlayerLockState.Locked)) {
                    channelFragment.showControls();
                }
                channelFragment.getChannelPlayer().sleepTimer.reset();
                ChannelPlayerView playerView = channelFragment.getChannelPlayer();
                // The player is started only after the timer reset, so the new session begins with
                // a fresh timer.
                playerView.onStart();
                return unit;
            }
            case 16: {
                int staticFlag = ChannelFragment.STATIC_FLAG;
                channelFragment.onPanelClosed();
                return unit;
            }
            case 17: {
                int staticFlag = ChannelFragment.STATIC_FLAG;
                // The channel is hidden before the favourites route is opened with the fragment's
                // context.
                channelFragment.getChannelPlayer().onFragmentsShowOtherPageHiddenChannel();
                channelFragment.router.route("/library/favorite").open(channelFragment.requireContext());
                return unit;
            }
            default: {
                int staticFlag = ChannelFragment.STATIC_FLAG;
                // Indexes outside 0 to 17 arrive here and act like case 10.
                channelFragment.onPanelReset();
                return unit;
            }
        }
    }
}
