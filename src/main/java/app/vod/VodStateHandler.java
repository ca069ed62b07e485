/*
 * Single-argument callback that routes one kind of player, ad, cast or list event into the video
 * fragment, picked by an actionId fixed at construction. Each case casts its argument to the type
 * it expects and acts on the fragment's views, player view, view model or trackers, so a wrong
 * type throws ClassCastException. Cases 11, 12 and 13 share the countdown panel's offsetMillis, so
 * the order in which they are called decides whether a seek happens. Every case returns Unit
 * except 21, which returns a Boolean.
 */
package app.vod;

import app.ads2.Ad2;
import app.analytics.AnalyticsEvents;
import app.analytics.ClickState;
import app.analytics.PlayNextParams;
import kotlinx.coroutines.Dispatchers;
import app.databinding.FragmentBinding;
import app.databinding.PlayerHolder;
import app.epg.schedule.PillButtonCategoryData;
import app.epg.schedule.TextCardAdapter;
import app.epg.schedule.TextCardDiffCallback;
import app.layout.filter.LayoutCategoryDataModel;
import app.layout.filter.PlayerState;
import app.player.ComScoreTracker;
import app.player.CountdownPanel;
import app.player4.LabeledOption;
import app.reflect.JavaTypeUtils;
import app.uri.chain.BrowserChain;
import app.uri.chain.DefaultChain;
import app.uri.chain.SearchChain;
import app.uri.chain.VodChain;
import app.ui.widget.BottomSheetController;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.DiffUtil;

import com.google.android.gms.cast.MediaInfo;
import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.utils.Log;
import com.pritedor.lib.api.ccc.obj.TytSearchResult;
import com.pritedor.lib.api.sections.obj.Meta;

import kotlin.Unit;
import launcher.CoroutineLauncher;
import callback.AdCallback;
import mobile.MobileProgramInfo;
import resolution.StreamInfo;
import tyt.mobile.model.Episode;
import uri.chain.UriChain;

import android.view.View;

import java.util.ArrayList;

public final class VodStateHandler implements AdCallback {
    public final int actionId;

    public final VodFragment fragment;

    public VodStateHandler(VodFragment vodFragment, int i) {
        this.actionId = i;
        this.fragment = vodFragment;
    }

    @Override
    public final Object invoke(final Object obj) {
        final Unit result = Unit.INSTANCE;
        final int i = this.actionId;
        VodFragment vodFragment = this.fragment;
        switch (i) {
            case 0:
                int intValue = ((Integer)obj).intValue();
                // Values below 30 do nothing. At 30 or more the banner is reset and hidden, and a
                // new banner load runs on the IO dispatcher in the view model's scope, but only
                // when a current program exists.
                if (intValue >= 30) {
                    FragmentBinding binding = vodFragment.binding;
                    binding.adBanner.reset();
                    vodFragment.setAdBannerVisible(false);
                    VodViewModel viewModel = vodFragment.getViewModel();
                    MobileProgramInfo program = viewModel.getCurrentVod();
                    if (program != null) {
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new LoadBannerCoroutine(viewModel, program), 2);
                    }
                }
                return result;
            case 1:
                final LabeledOption labeledOption = (LabeledOption)obj;
                vodFragment.getPlayerView().setAspectRatio(labeledOption);
                vodFragment.updateAspectRatioSelection();
                return result;
            case 2:
                final StreamInfo streamInfo = (StreamInfo)obj;
                vodFragment.updateSelectedStream(streamInfo);
                return result;
            case 3:
                final PlayerState playerEvent = (PlayerState)obj;
                Log.d("FragmentVod", "stateListener : " + playerEvent);
                // The state is handled in a coroutine on the fragment's lifecycle scope rather
                // than inside this callback.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(vodFragment), null, null, new PlayerStateJob(playerEvent, vodFragment), 3);
                return result;
            case 4:
                final ArrayList list = (ArrayList)obj;
                // The fragment keeps its own copy of the list, while the adapter is given the same
                // list object that was passed in.
                vodFragment.recommendedItems = new ArrayList(list);
                final TextCardAdapter channelAdapter = vodFragment.channelAdapter;
                // The diff is computed and dispatched before items is replaced, so the callback is
                // built while the adapter still holds the old list.
                DiffUtil.calculateDiff(new TextCardDiffCallback(channelAdapter, list)).dispatchUpdatesTo(channelAdapter);
                channelAdapter.items = list;
                return result;
            case 5:
                final Ad2 adState = (Ad2)obj;
                // Cases 5 and 7 do the same thing: the ad state is handed to the playback
                // permission check.
                vodFragment.checkPlaybackPermission(adState);
                return result;
            case 6:
                final Ad2 adState2 = (Ad2)obj;
                // Hides the controller and forces the play icon on, whatever the ad state is.
                vodFragment.hideController.hide();
                vodFragment.centerPanel.setPlayIcon(true);
                return result;
            case 7:
                final Ad2 adState3 = (Ad2)obj;
                vodFragment.checkPlaybackPermission(adState3);
                return result;
            case 8:
                PlayerHolder innerHolder = null;
                final Ad2 adState4 = (Ad2)obj;
                final PlayerHolder holder = vodFragment.getPlayerView().binding;
                if (holder != null) {
                    innerHolder = holder;
                }
                vodFragment.getPlayerView().hideOverlay();
                vodFragment.hideController.hide();
                return result;
            case 9:
                ((Boolean)obj).booleanValue();
                // The icon follows the player's own isPlaying state, not the passed boolean.
                vodFragment.centerPanel.setPlayIcon(vodFragment.getPlayerView().isPlaying());
                return result;
            case 10:
                final PillButtonCategoryData pillButtonCategoryData = (PillButtonCategoryData)obj;
                ((LayoutCategoryDataModel)vodFragment.getViewModel().getState()).selectCategory(pillButtonCategoryData);
                return result;
            case 11:
                final long longValue = ((Long)obj).longValue();
                final long position = vodFragment.getPlayerView().getPosition();
                // Relative seek, skipped while the position is zero or negative. Example: a
                // position of 120,000 ms and an offset of -10,000 give a target of 110,000. The
                // countdown's pending tick is removed, ComScore is told the target before the
                // player seeks, and offsetMillis is cleared.
                if (position > 0L) {
                    final CountdownPanel countdownPanel = vodFragment.countdownPanel;
                    countdownPanel.handler.removeCallbacks(countdownPanel.tickRunnable);
                    final ComScoreTracker comScoreTracker = vodFragment.getComScoreTracker();
                    final long target = position + longValue;
                    comScoreTracker.notifySeek(target);
                    vodFragment.getPlayerView().seekTo(target);
                    countdownPanel.offsetMillis = 0L;
                }
                return result;
            case 12:
                final long longValue2 = ((Long)obj).longValue();
                // Stores an offset without seeking; while it is non-zero, case 13 will not seek,
                // until case 11 resets it to 0.
                vodFragment.countdownPanel.offsetMillis = longValue2;
                return result;
            case 13:
                final long longValue3 = ((Long)obj).longValue();
                // With a pending offset, only the center panel's pending updates are cancelled.
                // Otherwise this does the same relative seek as case 11 but leaves the countdown
                // panel untouched.
                if (vodFragment.countdownPanel.offsetMillis != 0L) {
                    vodFragment.centerPanel.cancelPendingUpdates();
                }
                else {
                    final long position2 = vodFragment.getPlayerView().getPosition();
                    if (position2 > 0L) {
                        vodFragment.centerPanel.cancelPendingUpdates();
                        vodFragment.getComScoreTracker().notifySeek(position2 + longValue3);
                        vodFragment.getPlayerView().seekTo(position2 + longValue3);
                    }
                }
                return result;
            case 14:
                // Clicks whose view tag is not an Episode, including a null tag, are ignored.
                final Object tag = ((View)obj).getTag();
                final boolean b = tag instanceof Episode;
                Episode episode = null;
                if (b) {
                    episode = (Episode)tag;
                }
                if (episode == null) {
                    return result;
                }
                vodFragment.onEpisodeClick(episode);
                return result;
            case 15:
                final MediaInfo mediaInfo = (MediaInfo)obj;
                String contentId = null;
                if (mediaInfo != null) {
                    contentId = mediaInfo.getContentId();
                }
                androidx.concurrent.futures.a.x("OnCastPlayMediaInfoUpdate, ", contentId, "FragmentVod");
                // A null media info, or a fragment with no current program, ends the case with no
                // change.
                if (mediaInfo == null) {
                    return result;
                }
                MobileProgramInfo programInfo;
                if ((programInfo = vodFragment.programInfo) == null) {
                    return result;
                }
                // Any exception thrown while parsing the content id or reloading is caught and
                // dropped, so this case still returns Unit.
                try {
                    final UriChain chain = new DefaultChain().findChain(mediaInfo.getContentId());
                    if (chain instanceof VodChain) {
                        final String remoteSeriesId = ((VodChain)chain).vodType;
                        final String remoteSeasonId = ((VodChain)chain).vodId;
                        final String remoteEpisodeId = ((VodChain)chain).episodeId;
                        Log.d("FragmentVod", "OnCastPlayMediaInfoUpdate, remoteSeriesId = " + remoteSeriesId + ", remoteSeasonId = "
                                + remoteSeasonId + ", remoteEpisodeId = " + remoteEpisodeId + ", currentProgram : /vod/" + programInfo.getSeriesId()
                                + "/" + programInfo.getSeasonId() + "/" + programInfo.getEpisodeId());
                        // Reloads only when all three remote ids are non-empty and at least one
                        // differs from the current program. Example: a current /vod/A/B/C and a
                        // remote A, B, D differ in the episode, so the fragment takes the remote
                        // ids and calls initContent; a remote A, B, C changes nothing.
                        if (remoteSeriesId != null && remoteSeriesId.length() != 0 && remoteSeasonId != null && remoteSeasonId.length() != 0 && remoteEpisodeId != null && remoteEpisodeId.length() != 0
                                && (!JavaTypeUtils.equalsNullSafe(programInfo.getSeriesId(), remoteSeriesId) || !JavaTypeUtils.equalsNullSafe(programInfo.getSeasonId(), remoteSeasonId) || !JavaTypeUtils.equalsNullSafe(programInfo.getEpisodeId(), remoteEpisodeId))) {
                            vodFragment.setSeriesId(((VodChain)chain).vodType);
                            vodFragment.setSeasonId(((VodChain)chain).vodId);
                            vodFragment.setEpisodeId(((VodChain)chain).episodeId);
                            Log.c("FragmentVod", "detect new episodes, bundleSeriesId = " + (vodFragment.getSeriesId()) + ", bundleSeasonId = " + (vodFragment.getSeasonId()) + ", bundleEpisodeId = " + (vodFragment.getEpisodeId()));
                            // initContent reads the ids back through the getters, so it sees the
                            // values just set.
                            vodFragment.initContent(vodFragment.getSeriesId(), vodFragment.getSeasonId(), vodFragment.getEpisodeId(), Boolean.TRUE, true, vodFragment.getBundleFocusTime());
                        }
                    }
                }
                catch (final Exception ex) {
                }
                return result;
            case 16:
                final boolean booleanValue = ((Boolean)obj).booleanValue();
                // The same flag drives both the top bar's cast state and the bottom panel's
                // extra hiding.
                vodFragment.getToolBarHandler().setCastConnected(booleanValue);
                vodFragment.bottomPanelHelper.hideExtra = booleanValue;
                return result;
            case 17:
                final Object tag2 = ((View)obj).getTag();
                final boolean b3 = tag2 instanceof Meta;
                Meta meta = null;
                if (b3) {
                    meta = (Meta)tag2;
                }
                // A Meta tag opens the item and then sends a play-next click event, with null text
                // fields sent as empty strings.
                if (meta != null) {
                    vodFragment.onMetaClick(meta);
                    MobileProgramInfo programInfo1 = vodFragment.programInfo;
                    // Without a current program the case returns before the bottom sheet is
                    // hidden, so the sheet stays open; a non-Meta tag still reaches the hide
                    // below.
                    if(programInfo1 == null) {
                        return result;
                    }
                    PlayNextParams playNextParams = new PlayNextParams();
                    playNextParams.setEventType(vodFragment.playbackState);
                    String str1 = programInfo1.getContentType();
                    if(str1 == null) {
                        str1 = "";
                    }
                    playNextParams.setContentType(str1);
                    str1 = programInfo1.getHeadline();
                    if(str1 == null) {
                        str1 = "";
                    }
                    playNextParams.setTitle(str1);
                    str1 = meta.getTitle();
                    if(str1 == null) {
                        str1 = "";
                    }
                    playNextParams.itemName = str1;
                    Log.d("PlayNextParams", "add itemName = ".concat(str1));
                    // The slot is the item's index in the recommend adapter, such as 2 for the
                    // third item, or the string -1 when the item is not in the list.
                    playNextParams.creativeSlot = String.valueOf(vodFragment.recommendAdapter.metas.indexOf(meta));
                    Log.d("PlayNextParams", "add creativeSlot = ".concat(playNextParams.creativeSlot));
                    playNextParams.itemCategory = ClickState.CLICK;
                    Log.d("PlayNextParams", "add itemCategory = " + String.valueOf(playNextParams.itemCategory));
                    playNextParams.topicName = programInfo1.getRecommendTopicName();
                    ILiTVConfig liTvConfig = vodFragment.liTVConfig;
                    playNextParams.setPuid(liTvConfig.getPuid());
                    AnalyticsEvents.sendPlayNextItemClick(vodFragment.requireContext(), playNextParams);
                }
                BottomSheetController bottomSheetController = vodFragment.bottomSheetController;
                bottomSheetController.hide();
                return result;
            case 18:
                final boolean booleanValue2 = ((Boolean)obj).booleanValue();
                vodFragment.getPlayerView().setEnableSkipTheme(booleanValue2);
                return result;
            case 19:
                final Object tag3 = ((View)obj).getTag();
                final boolean b4 = tag3 instanceof Episode;
                Episode episode2 = null;
                if (b4) {
                    episode2 = (Episode)tag3;
                }
                if (episode2 == null) {
                    return result;
                }
                // Same as case 14, except that any open panel is closed before the episode is
                // handled.
                vodFragment.closeOpenedPanel();
                vodFragment.onEpisodeClick(episode2);
                return result;
            case 20:
                // Rebinds every recommend item without a diff.
                vodFragment.recommendAdapter.notifyDataSetChanged();
                return result;
            case 21:
                final UriChain uriChain = (UriChain)obj;
                boolean handled = false;
                // Returns true for Vod, Browser and Search chains, and the isSupported results for
                // Browser and Search do not change the return value. Any other chain, including
                // null, goes to handleUnknownChain and returns false.
                if (uriChain instanceof VodChain) {
                    vodFragment.openVodChain((VodChain)uriChain);
                    handled = true;
                } else if (uriChain instanceof BrowserChain) {
                    ((BrowserChain)uriChain).isSupported(vodFragment.requireActivity());
                    handled = true;
                } else if (!(uriChain instanceof SearchChain)) {
                    vodFragment.handleUnknownChain();
                } else {
                    ((SearchChain)uriChain).isSupported(vodFragment.requireActivity());
                    handled = true;
                }
                return handled;
            case 22:
                VodPageViewsKt.onRelatedProgramsLoaded(vodFragment, (TytSearchResult)obj);
                return result;
            default:
                // Any id other than 0 to 22 sets the aspect ratio exactly as case 1 does.
                final LabeledOption labeledOption2 = (LabeledOption)obj;
                vodFragment.getPlayerView().setAspectRatio(labeledOption2);
                vodFragment.updateAspectRatioSelection();
                return result;
        }
    }
}
