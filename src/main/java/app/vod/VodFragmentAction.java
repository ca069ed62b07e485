/*
 * Dispatches one of many VodFragment behaviours, chosen by the action code fixed at construction,
 * each time invoke is called. View-building codes return a new view (player layout, category list,
 * recommendation list), code 2 returns an ad token, code 5 returns a Boolean, and the rest change
 * fragment state and return Unit. Branches read and write the fragment's fields, schedule or
 * cancel its callbacks and drive the player or a cast session. Codes 15, 21 and 22 share one
 * branch, and any code with no case of its own, such as 1, falls to the default branch.
 */
package app.vod;

import functions.Action2;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdUtils;
import app.adurl.LegacyUrlReplacer;
import app.analytics.EndThemeState;
import app.tv.util.ViewAnimator;
import app.bookmark2.CastSender;
import app.bookmark2.ScheduleCallback;
import app.databinding.FragmentBinding;
import app.databinding.PlayerHolder;
import app.player5.EventDispatcher;
import app.layout.filter.ActionSwitchCallback;
import app.layout.filter.CategoryLoadAction;
import app.layout.filter.LayoutCategoryDataModel;
import app.layout.filter.LayoutVodPlayer;
import app.layout.filter.MultiActionCallback;
import playnext.PlayNextState;
import app.reflect.JavaTypeUtils;
import app.ui.BaseFragment;
import app.ui.widget.AdLoader;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.layout.LayoutCategoryLazyLoadMetaUI;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import tyt.mobile.model.DisplayMode;
import tyt.mobile.model.Episode;
import tyt.mobile.model.Season;
import tyt.mobile.model.Series;

import launcher.CoroutineLauncher;

import kotlin.Unit;

public final class VodFragmentAction implements Action2 {
    /**
     * Selects the switch branch on every invoke; it never changes after construction.
     */
    public final int action;
    public final VodFragment fragment;

    public VodFragmentAction(VodFragment vodFragment, int i) {
        this.action = i;
        this.fragment = vodFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                int i = VodFragment.REQUEST_NONE;
                // A new player layout is built on each call, so the caller owns the returned view.
                return new LayoutVodPlayer(this.fragment.requireContext(), 0);
            case 12:
                int i2 = VodFragment.REQUEST_NONE;
                // Only schedules the fragment's start callbacks; codes 10 and 17 may cancel them
                // later.
                this.fragment.startCallbacks.schedule();
                return Unit.INSTANCE;
            case 2:
                int i3 = VodFragment.REQUEST_NONE;
                Context requireContext = this.fragment.requireContext();
                ILiTVConfig iLiTVConfig = this.fragment.liTVConfig;
                if (iLiTVConfig == null) {
                    iLiTVConfig = null;
                }
                String googleAdId = iLiTVConfig.getGoogleAdId();
                ILiTVConfig iLiTVConfig2 = this.fragment.liTVConfig;
                if (iLiTVConfig2 == null) {
                    iLiTVConfig2 = null;
                }
                boolean isLimitAdTrackingEnabled = iLiTVConfig2.isLimitAdTrackingEnabled();
                ILiTVConfig iLiTVConfig3 = this.fragment.liTVConfig;
                if (iLiTVConfig3 == null) {
                    iLiTVConfig3 = null;
                }
                String puid = iLiTVConfig3.getPuid();
                ILiTVConfig iLiTVConfig4 = this.fragment.liTVConfig;
                if (iLiTVConfig4 == null) {
                    iLiTVConfig4 = null;
                }
                String deviceId = iLiTVConfig4.getDeviceId();
                ILiTVConfig iLiTVConfig5 = this.fragment.liTVConfig;
                if (iLiTVConfig5 == null) {
                    iLiTVConfig5 = null;
                }
                // The token combines the Google ad id, the limit-ad-tracking flag, puid, device id
                // and detected IP, all read from the same config.
                LegacyUrlReplacer buildAdToken = AdUtils.buildAdToken(requireContext, googleAdId, isLimitAdTrackingEnabled, puid, deviceId, iLiTVConfig5.getDetectedIp());
                Context requireContext2 = this.fragment.requireContext();
                // A throwaway WebView exists only to read the platform's default user agent for
                // the token and is destroyed before returning; Android requires WebView to be
                // constructed on the UI thread.
                WebView webView = new WebView(requireContext2);
                WebSettings settings = webView.getSettings();
                buildAdToken.setUserAgent(settings.getUserAgentString());
                webView.destroy();
                return buildAdToken;
            case 3:
                int i4 = VodFragment.REQUEST_NONE;
                // The lazy-load category UI ignores the tablet template, and the view model
                // state's onReset and onResult hooks are pointed at it so state changes reach this
                // view.
                LayoutCategoryLazyLoadMetaUI layoutCategoryLazyLoadMetaUI = new LayoutCategoryLazyLoadMetaUI(this.fragment.requireContext(), null);
                layoutCategoryLazyLoadMetaUI.setIsIgnoreTabletTemplate(true);
                VodViewModel viewModel = this.fragment.getViewModel();
                ((LayoutCategoryDataModel) viewModel.getState()).onReset = new CategoryLoadAction(layoutCategoryLazyLoadMetaUI, 1);
                ((LayoutCategoryDataModel) this.fragment.getViewModel().getState()).onResult = new EventDispatcher(layoutCategoryLazyLoadMetaUI, 8);
                // Category clicks, load-more and content clicks are routed back to the fragment
                // through these callbacks.
                layoutCategoryLazyLoadMetaUI.setOnCategoryClickListener(new VodStateHandler(this.fragment, 10));
                layoutCategoryLazyLoadMetaUI.setOnLoadMoreListener(new ActionSwitchCallback(2, this.fragment, layoutCategoryLazyLoadMetaUI));
                layoutCategoryLazyLoadMetaUI.setOnContentClickListener(new MultiActionCallback(5, layoutCategoryLazyLoadMetaUI, this.fragment));
                return layoutCategoryLazyLoadMetaUI;
            case 4:
                int i6 = VodFragment.REQUEST_NONE;
                // The list shares the fragment's recommendAdapter, whose item callback is replaced
                // with handler 17 on each build.
                RecyclerView recyclerView = new RecyclerView(this.fragment.requireContext());
                recyclerView.setAdapter(this.fragment.recommendAdapter);
                this.fragment.recommendAdapter.itemCallback = new VodStateHandler(this.fragment, 17);
                // Equal left and right gutter padding, none at the top or bottom.
                recyclerView.setPadding(this.fragment.getResources().getDimensionPixelSize(R.dimen.content_list_gutter), 0, this.fragment.getResources().getDimensionPixelSize(R.dimen.content_list_gutter), 0);
                // The flag is set before the adapter creates the layout manager below.
                this.fragment.recommendAdapter.ignoreTabletTemplate = true;
                recyclerView.setLayoutManager(this.fragment.recommendAdapter.createLayoutManager2(this.fragment.requireContext()));
                return recyclerView;
            case 5:
                int i7 = VodFragment.REQUEST_NONE;
                // True exactly when findNextEpisode finds an episode.
                return Boolean.valueOf(this.fragment.findNextEpisode() != null);
            case 6:
                int i8 = VodFragment.REQUEST_NONE;
                Log.error("FragmentVod", "onShowPlayNext()");
                // Marks play-next as shown before asking the view model to emit favorites.
                this.fragment.playNextState = PlayNextState.SHOWN;
                VodViewModel viewModel2 = this.fragment.getViewModel();
                viewModel2.emitFavorites();
                return Unit.INSTANCE;
            case 7:
                int i9 = VodFragment.REQUEST_NONE;
                this.fragment.playbackState = EndThemeState.END_THEME;
                return Unit.INSTANCE;
            case 8:
                // The pending flag is used once; the panel fades in only when it is not already
                // VISIBLE (visibility 0).
                if (this.fragment.showControlsPending) {
                    this.fragment.showControlsPending = false;
                    FragmentBinding fragmentBinding = this.fragment.binding;
                    if (fragmentBinding == null) {
                        fragmentBinding = null;
                    }
                    if (fragmentBinding.clickSeekPanel.getRoot().getVisibility() != 0) {
                        FragmentBinding fragmentBinding2 = this.fragment.binding;
                        if (fragmentBinding2 == null) {
                            fragmentBinding2 = null;
                        }
                        ViewAnimator.fadeIn(fragmentBinding2.clickSeekPanel.getRoot());
                    }
                }
                // Cleared whether or not the controls were pending.
                this.fragment.adSafetyFiredForUrl = false;
                return Unit.INSTANCE;
            case 9:
                int i10 = VodFragment.REQUEST_NONE;
                Log.info("FragmentVod", "onLoadMore");
                VodViewModel viewModel3 = this.fragment.getViewModel();
                VodStateHandler allAdsCompletedEvent = new VodStateHandler(this.fragment, 20);
                // With ads disabled the handler gets an empty list at once; otherwise
                // LoadCollectionCoroutine is launched on the view model scope with that handler.
                if (!viewModel3.getAdsRepository().isEnabled()) {
                    allAdsCompletedEvent.invoke(CollectionsKt.emptyList());
                } else {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel3), null, null, new LoadCollectionCoroutine(viewModel3, allAdsCompletedEvent), 3);
                }
                return Unit.INSTANCE;
            case 10:
                int i11 = VodFragment.REQUEST_NONE;
                Episode findNextEpisode = this.fragment.findNextEpisode();
                // When there is no next episode nothing happens; otherwise start callbacks are
                // cancelled before switching episodes.
                if (findNextEpisode != null) {
                    this.fragment.startCallbacks.cancel();
                    this.fragment.onEpisodeClick(findNextEpisode);
                }
                return Unit.INSTANCE;
            case 11:
                int i12 = VodFragment.REQUEST_NONE;
                // Only schedules the hide callbacks.
                this.fragment.hideCallbacks.schedule();
                return Unit.INSTANCE;
            case 13:
                int i13 = VodFragment.REQUEST_NONE;
                LayoutVodPlayer playerView = this.fragment.getPlayerView();
                ScheduleCallback scheduleCallback = playerView.castSender;
                // The local player is used when there is no cast sender, the cast is disconnected
                // or the remote is playing an ad; there the play icon shows only while the player
                // is paused.
                if (scheduleCallback == null || !((CastSender) scheduleCallback).isCastConnected() || ((CastSender) scheduleCallback).isRemotePlayingAd()) {
                    if (playerView.isPlayerPaused()) {
                        PlayerHolder playerHolder = playerView.binding;
                        if (playerHolder == null) {
                            playerHolder = null;
                        }
                        playerView.setPlayIconVisible(true);
                    } else {
                        PlayerHolder playerHolder2 = playerView.binding;
                        if (playerHolder2 == null) {
                            playerHolder2 = null;
                        }
                        playerView.setPlayIconVisible(false);
                    }
                } else {
                    CastSender castSender = (CastSender) scheduleCallback;
                    // On a cast session the remote is toggled: play only if a client exists and is
                    // not playing, pause if a client exists.
                    if (castSender.isRemotePaused()) {
                        Log.info(castSender.getLogTag(), "play()");
                        RemoteMediaClient mediaClient = castSender.getRemoteMediaClient2();
                        if (mediaClient != null && !mediaClient.isPlaying()) {
                            mediaClient.play();
                        }
                    } else {
                        RemoteMediaClient mediaClient2 = castSender.getRemoteMediaClient2();
                        if (mediaClient2 != null) {
                            Log.info(castSender.getLogTag(), "pause()");
                            mediaClient2.pause();
                        }
                    }
                }
                // Whichever path ran, the bottom bar icon follows the local player: play icon
                // passed as true when it is not paused.
                this.fragment.bottomControls.setPlayIcon(!this.fragment.getPlayerView().isPlayerPaused());
                return Unit.INSTANCE;
            case 14:
                int i14 = VodFragment.REQUEST_NONE;
                // Back first leaves full screen; the fragment navigates back only when it was not
                // in full screen.
                if (!this.fragment.tryExitFullScreen()) {
                    this.fragment.onNavBack();
                }
                return Unit.INSTANCE;
            case 15:
            case 21:
            case 22:
                int i15 = VodFragment.REQUEST_NONE;
                this.fragment.loadRelatedContent();
                return Unit.INSTANCE;
            case 16:
                int i16 = VodFragment.REQUEST_NONE;
                // Loads using the fragment's current programInfo.
                AdLoader.load(this.fragment.requireContext(), this.fragment.programInfo);
                return Unit.INSTANCE;
            case 17:
                try {
                    // Reads the first season's display-mode episode value; a null at any step does
                    // nothing.
                    Series series = this.fragment.seriesInfo;
                    ArrayList<Season> seasons = series != null ? series.getSeasons() : null;
                    if (seasons != null) {
                        Season season = seasons.get(0);
                        if (season != null) {
                            DisplayMode displayMode = season.getDisplayMode();
                            if (displayMode != null) {
                                String episode = displayMode.getEpisode();
                                if (episode != null) {
                                    // "default" only rebuilds the series layout, while any other
                                    // value cancels the start callbacks first.
                                    if (JavaTypeUtils.equalsNullSafe(episode, "default")) {
                                        this.fragment.setupSeriesLayout();
                                    } else {
                                        this.fragment.startCallbacks.cancel();
                                        this.fragment.setupSeriesLayout();
                                    }
                                }
                            }
                            return Unit.INSTANCE;
                        }
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    return Unit.INSTANCE;
                }
            case 18:
                int i17 = VodFragment.REQUEST_NONE;
                // Hides the bottom progress bar before loading the preroll.
                this.fragment.setBottomProgressBarVisible(false);
                this.fragment.loadPreroll();
                return Unit.INSTANCE;
            case 19:
                int i18 = VodFragment.REQUEST_NONE;
                // Saves a bookmark tagged "related click" and stops content and ad playback before
                // showing the dialog.
                this.fragment.getPlayerView().saveBookmark("related click");
                this.fragment.getPlayerView().pauseContent();
                this.fragment.getPlayerView().stopAdPlayer();
                VodFragment vodFragment = this.fragment;
                // The dialog's OK action is a new instance with code 20, which resets the sleep
                // utils and reloads the preroll.
                vodFragment.showDialog("貼心叮嚀", "您已觀看好一陣子了！\n起來動一動、休息片刻吧！", vodFragment.requireActivity().getString(R.string.ok), new VodFragmentAction(vodFragment, 20), "", null, true);
                return Unit.INSTANCE;
            case 20:
                int i19 = VodFragment.REQUEST_NONE;
                this.fragment.getSleepUtils().reset();
                this.fragment.getPlayerView().loadPreroll();
                return Unit.INSTANCE;
            default:
                int i20 = VodFragment.REQUEST_NONE;
                // Leaves full screen before opening the favorites library route.
                this.fragment.tryExitFullScreen();
                this.fragment.router.route("/library/favorite").open(this.fragment.requireContext());
                return Unit.INSTANCE;
        }
    }
}
