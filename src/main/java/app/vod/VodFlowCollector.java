/*
 * Receives values from several of the VOD fragment's flows and applies each one to its views; the
 * constructor's mode decides which flow an instance serves and how the value is cast. Errors open
 * an error dialog, and program info and series start coroutines on the fragment's lifecycle scope.
 * Recommendation lists go through handleList, an ad list drives the bottom banner, and a bookmark
 * drives the progress bar before auto-play is handled. handleList either rebuilds the related tab
 * or shows play-next recommendations, then logs an impression through Firebase Analytics and a
 * background coroutine. All of this reads and writes fields and the binding of the one shared
 * fragment.
 */
package app.vod;

import android.view.View;
import kotlinx.coroutines.flow.FlowCollector;

import app.ad.ui.TabItem;
import app.analytics.AnalyticsEvents;
import app.analytics.CompletedState;
import app.analytics.PlayNextImpressionSender;
import app.analytics.PlayNextParams;
import app.channel.AdEventListener;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import app.databinding.FragmentBinding;
import app.epg.schedule.SearchResultGridAdapter;
import app.layout.filter.PlayerError;
import app.layout.filter.VodCallbackHandler;
import app.player.ChannelLineupDefaults;
import app.player.ChannelPagerAdapter;
import app.player.ChannelTab;
import app.player.VerticalContentState;
import app.reflect.JavaTypeUtils;
import app.ads.AdUtils;
import app.ui.widget.BottomSheetController;
import app.util.CommonUtils;
import text.StringBuilders;
import mobile.MobileProgramInfo;
import kotlin.Unit;
import tyt.mobile.model.Series;
import launcher.CoroutineLauncher;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.s_2;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.ad.obj.AdObjectDTO;
import com.normedex.lib.error.LiTVError;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.layout.LayoutPlayerPlayNextPanel;
import com.pritedor.lib.api.user.bookmark.TytBookmark;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VodFlowCollector implements FlowCollector {
    /**
     * Set at construction. In emit, 0 is errors, 1 program info, 2 and 3 lists, 4 series, 5 ad
     * banners, and any other value bookmarks; handleList only tells 2 apart from the rest.
     */
    public final int mode;
    public final VodFragment fragment;

    public VodFlowCollector(VodFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // mode 2 refreshes the related tab, other modes show the play-next recommendations
    public final Object handleList(List list) {
        ArrayList items;
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        VodFragment fragment = this.fragment;
        switch (mode) {
            case 2:
                // The list is kept on the fragment as relatedList; the tab rebuild below does not
                // read it.
                fragment.relatedList = list;
                ChannelTab tabDefine = ChannelTab.related;
                ChannelPagerAdapter channelPagerAdapter = (ChannelPagerAdapter) fragment.tabAdapterLazy.getValue();
                FragmentBinding fragmentBinding2 = fragment.binding;
                TabLayout tabLayout = (fragmentBinding2 != null ? fragmentBinding2 : null).tabLayout;
                int tabCount = tabLayout.getTabCount();
                int i = 0;
                // look for an existing related tab to replace
                while (true) {
                    // i ends as the index of the matching tab, or -1 when no tab matches, which
                    // includes a layout with no tabs.
                    if (i >= tabCount) {
                        i = -1;
                        break;
                    }
                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                    if (tabAt != null) {
                        Object tag = tabAt.getTag();
                        // Only tabs whose tag is a TabItem with the related-tab title match; tabs
                        // with other tag types are passed over.
                        if (tag != null && tag instanceof TabItem && JavaTypeUtils.equalsNullSafe(((TabItem) tag).getTitle(), "相關推薦")) {
                            break;
                        }
                    }
                    i++;
                }
                // The tab and its adapter entry are removed at the same index, so the layout's
                // tabs and the adapter's list stay aligned; a match at index 2 drops entry 2 from
                // both.
                if (i >= 0) {
                    tabLayout.removeTabAt(i);
                    channelPagerAdapter.tabs.remove(i);
                }
                // The related tab is always appended at the end, so replacing it moves it to the
                // last position.
                channelPagerAdapter.tabs.add(tabDefine);
                Log.info("MainTabPagerAdapter", "mTabList.add(tabDefine), onRemoveIndex = " + i + ", tabDefine = " + tabDefine);
                TabLayout.Tab text = tabLayout.newTab().setText("相關推薦");
                text.setTag(tabDefine);
                tabLayout.addTab(text);
                // Notifying after both lists change lets the pager rebuild its pages to match the
                // new tab set.
                channelPagerAdapter.notifyDataSetChanged();
                return unit;
            default:
                // In the vertical content state the recommendations go to the play-next panel;
                // otherwise they go to the bottom sheet.
                if (JavaTypeUtils.equalsNullSafe(fragment.getContentState(), VerticalContentState.INSTANCE)) {
                    // Tablets pass 8 to takeFirst and phones pass 6, each working on a new
                    // ArrayList copy of the incoming list.
                    if (CommonUtils.isTablet(fragment.requireActivity())) {
                        ArrayList arrayList = new ArrayList((Collection) list);
                        items = CommonUtils.takeFirst(8, arrayList);
                    } else {
                        ArrayList arrayList2 = new ArrayList((Collection) list);
                        items = CommonUtils.takeFirst(6, arrayList2);
                    }
                    FragmentBinding fragmentBinding3 = fragment.binding;
                    if (fragmentBinding3 == null) {
                        fragmentBinding3 = null;
                    }
                    // The slide-in listener is attached before the panel is made visible, so it
                    // runs on the layout pass that gives the panel its size and then removes
                    // itself.
                    fragmentBinding3.playNextPanel.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutAction(fragment, 0));
                    FragmentBinding fragmentBinding4 = fragment.binding;
                    if (fragmentBinding4 == null) {
                        fragmentBinding4 = null;
                    }
                    fragmentBinding4.playNextPanel.setVisibility(View.VISIBLE);
                    FragmentBinding fragmentBinding5 = fragment.binding;
                    if (fragmentBinding5 == null) {
                        fragmentBinding5 = null;
                    }
                    fragmentBinding5.playNextPanel.setMeta(items);
                    FragmentBinding fragmentBinding6 = fragment.binding;
                    if (fragmentBinding6 == null) {
                        fragmentBinding6 = null;
                    }
                    // The click handler receives the same trimmed list that was given to setMeta.
                    fragmentBinding6.playNextPanel.setOnPlayNextItemClickListener(new VodCallbackHandler(2, fragment, items));
                    // The player's play icon is hidden only when the layout flow holds
                    // ChannelLineupDefaults and the content state is vertical.
                    if (JavaTypeUtils.equalsNullSafe(fragment.getLayoutStateFlow().getValue(), ChannelLineupDefaults.INSTANCE) && JavaTypeUtils.equalsNullSafe(fragment.getContentState(), VerticalContentState.INSTANCE)) {
                        fragment.getPlayerView().setPlayIconVisible(false);
                    }
                    // After playback completes, the panel's timeout runnable is scheduled 5000 ms
                    // out; removing it first leaves at most one pending copy on the handler.
                    if (JavaTypeUtils.equalsNullSafe(fragment.playbackState, CompletedState.COMPLETED)) {
                        FragmentBinding fragmentBinding7 = fragment.binding;
                        LayoutPlayerPlayNextPanel layoutPlayerPlayNextPanel = fragmentBinding7.playNextPanel;
                        Log.info("LayoutPlayerPlayNextPanel", "startDelayShow5SecUI");
                        Handler handler = layoutPlayerPlayNextPanel.handler;
                        s_2 dispatchRunnable = layoutPlayerPlayNextPanel.timeoutRunnable;
                        handler.removeCallbacks(dispatchRunnable);
                        handler.postDelayed(dispatchRunnable, 5000L);
                    }
                } else {
                    // Outside the vertical state the list is trimmed with 6 regardless of device
                    // type.
                    items = CommonUtils.takeFirst(6, new ArrayList((Collection) list));
                    SearchResultGridAdapter recommendAdapter = fragment.recommendAdapter;
                    // Old entries are cleared and the adapter notified before the sheet content,
                    // title and new section list are set.
                    recommendAdapter.metas.clear();
                    recommendAdapter.notifyDataSetChanged();
                    FragmentBinding fragmentBinding8 = fragment.binding;
                    if (fragmentBinding8 == null) {
                        fragmentBinding8 = null;
                    }
                    fragmentBinding8.bottomSheet.setContentView((RecyclerView) fragment.lazyAdLayout.getValue());
                    FragmentBinding fragmentBinding9 = fragment.binding;
                    if (fragmentBinding9 == null) {
                        fragmentBinding9 = null;
                    }
                    fragmentBinding9.bottomSheet.setTitle("推薦給您");
                    recommendAdapter.setSectionList(new ArrayList(items));
                    // Load-more requests from this adapter go to a VodFragmentAction built with
                    // mode 9.
                    recommendAdapter.onLoadMoreListener = new VodFragmentAction(fragment, 9);
                    BottomSheetController bottomSheetController = fragment.bottomSheetController;
                    if (bottomSheetController == null) {
                        bottomSheetController = null;
                    }
                    bottomSheetController.show();
                }
                // Impressions are recorded only when program info exists; without it the panel or
                // sheet is still shown but nothing is logged.
                MobileProgramInfo mobileProgramInfo = fragment.programInfo;
                if (mobileProgramInfo != null) {
                    PlayNextParams playNextParams = new PlayNextParams();
                    String contentType = mobileProgramInfo.getContentType();
                    if (contentType == null) {
                        contentType = "";
                    }
                    // Null content type and headline are replaced by empty strings before being
                    // set on the parameters.
                    playNextParams.setContentType(contentType);
                    String headline = mobileProgramInfo.getHeadline();
                    if (headline == null) {
                        headline = "";
                    }
                    playNextParams.setTitle(headline);
                    playNextParams.setEventType(fragment.playbackState);
                    playNextParams.topicName = mobileProgramInfo.getRecommendTopicName();
                    ILiTVConfig iLiTVConfig = fragment.liTVConfig;
                    playNextParams.setPuid((iLiTVConfig != null ? iLiTVConfig : null).getPuid());
                    Context requireContext = fragment.requireContext();
                    HashMap buildParamsMap = playNextParams.buildParamsMap();
                    Bundle bundle = new Bundle();
                    // Every parameter is copied into the Bundle as a string; the casts expect
                    // buildParamsMap to hold String keys and values.
                    for (Map.Entry entry : (Set<Map.Entry>) buildParamsMap.entrySet()) {
                        bundle.putString((String) entry.getKey(), (String) entry.getValue());
                    }
                    FirebaseAnalytics.getInstance(requireContext).logEvent("Playnext_recommended_impression", bundle);
                    Log.info("FirebaseLogMobile", "sendPlayNextImpression, event = Playnext_recommended_impression bundle = " + bundle);
                    Context requireContext2 = fragment.requireContext();
                    String headline2 = mobileProgramInfo.getHeadline();
                    String str = headline2 != null ? headline2 : "";
                    PlayerError playerError = fragment.playbackState;
                    String recommendTopicName = mobileProgramInfo.getRecommendTopicName();
                    ILiTVConfig iLiTVConfig2 = fragment.liTVConfig;
                    String puid = (iLiTVConfig2 != null ? iLiTVConfig2 : null).getPuid();
                    // A second impression is sent from a new coroutine on the IO dispatcher,
                    // carrying the trimmed items with the same headline, playback state, topic and
                    // puid; this scope is not tied to the fragment's lifecycle.
                    CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new PlayNextImpressionJob(new PlayNextImpressionSender(items, str, playerError, recommendTopicName, puid, requireContext2)), 3);
                }
                return unit;
        }
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        FragmentBinding fragmentBinding = null;
        VodFragment fragment = this.fragment;
        switch (i) {
            case 0:
                LiTVError liTVError = (LiTVError) obj;
                Log.error("FragmentVod", "errorSharedFlow " + liTVError);
                // Every emitted error is logged and then shown through showErrorDialog with true.
                fragment.showErrorDialog(liTVError, true);
                return unit;
            case 1:
                MobileProgramInfo mobileProgramInfo = (MobileProgramInfo) obj;
                // Program info is handled in a coroutine on the fragment's lifecycle scope, so
                // that work is cancelled with the fragment's lifecycle.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new ReceiveProgramInfoCoroutine(fragment, mobileProgramInfo), 3);
                return unit;
            case 2:
                // Modes 2 and 3 both go to handleList, which treats 2 as the related tab and 3 as
                // play-next.
                handleList((List) obj);
                return unit;
            case 3:
                handleList((List) obj);
                return unit;
            case 4:
                Series series = (Series) obj;
                // The series is also handled on the lifecycle scope, through TitleSubtitleUpdater.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new TitleSubtitleUpdater(fragment, series), 3);
                return unit;
            case 5:
                ArrayList arrayList = (ArrayList) obj;
                FragmentBinding fragmentBinding2 = fragment.binding;
                if (fragmentBinding2 == null) {
                    fragmentBinding2 = null;
                }
                // Clearing the tag first means a null or empty list, or an ad without data, leaves
                // no earlier ad on the banner's tag.
                fragmentBinding2.adBanner.setTag(null);
                if (arrayList != null && !arrayList.isEmpty()) {
                    // Only the first ad in the list is used.
                    AdObjectDTO adObjectDTO = (AdObjectDTO) arrayList.get(0);
                    Log.info("FragmentVod", "onReceiveAcsBanner " + adObjectDTO);
                    String data = adObjectDTO.getData();
                    // An ad whose data is null or empty hides the banner instead of being shown.
                    if (data == null || data.length() == 0) {
                        fragment.setAdBannerVisible(false);
                    } else {
                        FragmentBinding fragmentBinding3 = fragment.binding;
                        if (fragmentBinding3 == null) {
                            fragmentBinding3 = null;
                        }
                        fragmentBinding3.adBanner.setAdObjectDTO(adObjectDTO);
                        ILiTVConfig iLiTVConfig = fragment.liTVConfig;
                        if (iLiTVConfig == null) {
                            iLiTVConfig = null;
                        }
                        // The URL built from the ad's data is used both for the impression event
                        // and for the ad log listener below.
                        String picsURL = iLiTVConfig.getPicsURL(data);
                        fragment.setAdBannerVisible(true);
                        Context requireContext = fragment.requireContext();
                        String title = adObjectDTO.getTitle();
                        MobileProgramInfo mobileProgramInfo2 = fragment.programInfo;
                        String contentType = mobileProgramInfo2 != null ? mobileProgramInfo2.getContentType() : null;
                        String str = "";
                        if (contentType == null) {
                            contentType = "";
                        }
                        MobileProgramInfo mobileProgramInfo3 = fragment.programInfo;
                        // A null program info or headline falls back to an empty string, as
                        // contentType does above.
                        if (mobileProgramInfo3 == null || (str = mobileProgramInfo3.getHeadline()) == null) {
                            str = "";
                        }
                        ILiTVConfig iLiTVConfig2 = fragment.liTVConfig;
                        if (iLiTVConfig2 == null) {
                            iLiTVConfig2 = null;
                        }
                        iLiTVConfig2.getPuid();
                        AnalyticsEvents.sendPlayerBottomBnImpression(requireContext, title, contentType, str, picsURL);
                        FragmentBinding fragmentBinding4 = fragment.binding;
                        if (fragmentBinding4 == null) {
                            fragmentBinding4 = null;
                        }
                        // The tag is set to the ad only after it has been shown and its impression
                        // sent.
                        fragmentBinding4.adBanner.setTag(adObjectDTO);
                        FragmentBinding fragmentBinding5 = fragment.binding;
                        if (fragmentBinding5 == null) {
                            fragmentBinding5 = null;
                        }
                        // The display-time counter is routed to a VodStateHandler with mode 0, and
                        // ad log events to an AdEventListener that carries the same pics URL.
                        fragmentBinding5.adBanner.setDisplayTimeCounterListener(new VodStateHandler(fragment, 0));
                        FragmentBinding fragmentBinding6 = fragment.binding;
                        if (fragmentBinding6 != null) {
                            fragmentBinding = fragmentBinding6;
                        }
                        fragmentBinding.adBanner.setAdLogEventListener(new AdEventListener(fragment, picsURL, 1));
                    }
                } else {
                    fragment.setAdBannerVisible(false);
                }
                return unit;
            default:
                TytBookmark tytBookmark = (TytBookmark) obj;
                // A null bookmark hides the progress bar; both branches then call handleAutoPlay
                // after the bar is updated.
                if (tytBookmark == null) {
                    fragment.setBottomProgressBarVisible(false);
                    VodFragment.handleAutoPlay(fragment);
                } else {
                    fragment.setBottomProgressBarVisible(true);
                    // Percent watched: time 300 and duration 1200 give 0.25 times 100, which is
                    // truncated to 25. The max is set to 100 just below so it matches this scale.
                    int time = (int) ((((float) tytBookmark.getTime()) / tytBookmark.getDuration()) * 100);
                    FragmentBinding fragmentBinding7 = fragment.binding;
                    if (fragmentBinding7 == null) {
                        fragmentBinding7 = null;
                    }
                    fragmentBinding7.progressBar.setProgress(time);
                    FragmentBinding fragmentBinding8 = fragment.binding;
                    if (fragmentBinding8 == null) {
                        fragmentBinding8 = null;
                    }
                    fragmentBinding8.progressBar.setMax(100);
                    // The footer shows the remaining time after the fixed prefix, as duration
                    // minus time formatted by AdUtils; for example, 1200 and 300 pass 900.
                    String remainingText = StringBuilders.concat("還剩 ", AdUtils.formatDurationText(tytBookmark.getDuration() - tytBookmark.getTime()));
                    FragmentBinding fragmentBinding9 = fragment.binding;
                    (fragmentBinding9 != null ? fragmentBinding9 : null).footerText.setText(remainingText);
                    VodFragment.handleAutoPlay(fragment);
                }
                return unit;
        }
    }
}
