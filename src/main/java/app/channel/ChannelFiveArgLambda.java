/*
 * Five-argument callback for the channel player. caseIndex chooses between the upcoming-channel
 * handler (case 0) and the channel-change handler (any other index). Both set isAboutToPlay and
 * reset the sleep timer. Both announce the channel through the pill button while playing, or by
 * showing its name otherwise. Both then set the info view and nowScheduleDTO. The upcoming handler
 * sends screen_view only on the first screen view. The change handler sends it whenever the player
 * is not playing, stores the lineup, refreshes the lineup list when a previous channel existed,
 * starts an aspect-ratio coroutine and pauses if the fragment is hidden.
 */
package app.channel;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import app.functions.FiveArgFunction;
import launcher.CoroutineLauncher;
import logging.AppLog;
import text.StringBuilders;
import app.ui.widget.PillButtonController;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import com.normedex.lib.api.epg.obj.EpgScheduleDTO;
import com.normedex.lib.utils.Log;

import java.io.Serializable;

public final class ChannelFiveArgLambda implements FiveArgFunction {
    public final int caseIndex;
    public final ChannelFragment fragment;

    public ChannelFiveArgLambda(ChannelFragment channelFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = channelFragment;
    }

    // Case 0 handles an upcoming channel, the default case a completed channel change.
    @Override
    public final Object invoke(Serializable serializable, Serializable serializable2, Serializable serializable3, Serializable serializable4, Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int index = this.caseIndex;
        ChannelFragment channelFragment = this.fragment;
        switch (index) {
            case 0: {
                ((Boolean) serializable).booleanValue();
                // Case 0 takes the lineup and schedule as the second and third arguments; the
                // default case takes them first and second.
                EpgLineupDTO lineup = (EpgLineupDTO) serializable2;
                EpgScheduleDTO schedule = (EpgScheduleDTO) serializable3;
                String label = (String) serializable4;
                EpgScheduleDTO nextSchedule = (EpgScheduleDTO) obj;
                // isAboutToPlay stays true until the default case clears it. Meanwhile
                // ChannelBiLambda case 1 only refreshes content visibility instead of showing
                // times.
                channelFragment.isAboutToPlay = true;
                channelFragment.closeOpenedPanel();
                channelFragment.getChannelPlayer().sleepTimer.reset();
                if (channelFragment.getChannelPlayer().playerState.isPlaying()) {
                    // While the player is playing, the pill button announces the upcoming
                    // channel's number and title; otherwise the name is shown directly.
                    PillButtonController.show(channelFragment.pillButtonController, StringBuilders.concat("即將播放 ", lineup.getNoAndTitle()), 0L, null, 0, null, false, null, 252);
                } else {
                    channelFragment.showChannelName(lineup.getNoAndTitle());
                }
                if (channelFragment.isFirstScreenView) {
                    // The flag is cleared before the event is sent, so this branch sends
                    // screen_view at most once until something sets the flag again.
                    channelFragment.isFirstScreenView = false;
                    Context requireContext = channelFragment.requireContext();
                    // The screen name joins a fixed prefix, the content type and the channel name,
                    // separated by "|".
                    String screenName = androidx.concurrent.futures.a.n("播放頁面|", lineup.getContentType(), "|", lineup.getName());
                    ILiTVConfig config = channelFragment.liTVConfig;
                    if (config == null) {
                        config = null;
                    }
                    config.getPuid();
                    Bundle bundle = new Bundle();
                    bundle.putString("screen_name", screenName);
                    AppLog.log("send firebase event : screen_view bundle = ",
                            AppLog.logEvent(requireContext, "screen_view", bundle, bundle), "FirebaseLogMobile");
                }
                channelFragment.setChannelInfoView(lineup, schedule);
                channelFragment.refreshFavoriteIcon(lineup);
                // ChannelBiLambda case 1 reads nowScheduleDTO to build the live progress label.
                channelFragment.nowScheduleDTO = schedule;
                return unit;
            }
            default: {
                EpgLineupDTO lineup = (EpgLineupDTO) serializable;
                EpgScheduleDTO schedule = (EpgScheduleDTO) serializable2;
                String label = (String) serializable3;
                EpgScheduleDTO previousSchedule = (EpgScheduleDTO) serializable4;
                EpgLineupDTO previousLineup = (EpgLineupDTO) obj;
                // Clearing the flag lets the bottom panel show times again.
                channelFragment.isAboutToPlay = false;
                channelFragment.getChannelPlayer().sleepTimer.reset();
                Log.c("ChannelFragmentV2", "onChannelChange, isHidden = " + channelFragment.isHidden());
                com.bumptech.glide.e_2 lineupHolder = channelFragment.uiHelper;
                // The holder and the lineup the roll ads and the start-watching event are for both
                // take the new channel.
                lineupHolder.b_2 = lineup;
                channelFragment.lineupDTO = lineup;
                // Unlike case 0, a screen_view is sent on every change made while not playing, not
                // only on the first view.
                if (channelFragment.getChannelPlayer().playerState.isPlaying()) {
                    PillButtonController.show(channelFragment.pillButtonController, StringBuilders.concat("即將播放 ", lineup.getNoAndTitle()), 0L, null, 0, null, false, null, 252);
                } else {
                    Context requireContext = channelFragment.requireContext();
                    String screenName = androidx.concurrent.futures.a.n("播放頁面|", lineup.getContentType(), "|", lineup.getName());
                    ILiTVConfig config = channelFragment.liTVConfig;
                    config.getPuid();
                    Bundle bundle = new Bundle();
                    bundle.putString("screen_name", screenName);
                    Log.e("FirebaseLogMobile", "send firebase event : screen_view bundle = "
                            + AppLog.logEvent(requireContext, "screen_view", bundle, bundle));
                    channelFragment.showChannelName(lineup.getNoAndTitle());
                }
                channelFragment.setChannelInfoView(lineup, schedule);
                channelFragment.nowScheduleDTO = schedule;
                // The lineup list is refreshed only when a previous channel existed, so the first
                // channel set skips it.
                if (previousLineup != null) {
                    channelFragment.refreshLineup();
                }
                ChannelViewModel viewModel = channelFragment.getViewModel();
                FragmentEventHandler eventHandler = new FragmentEventHandler(channelFragment, 14);
                viewModel.getClass();
                // The aspect-ratio coroutine runs in the view model's scope, with
                // FragmentEventHandler case 14 as its callback.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new AspectRatioSetter(viewModel, eventHandler, null), 3);
                // A change arriving while the fragment is hidden pauses the player, after all the
                // state above has been updated.
                if (channelFragment.isHidden()) {
                    channelFragment.getChannelPlayer().pause();
                }
                return unit;
            }
        }
    }
}
