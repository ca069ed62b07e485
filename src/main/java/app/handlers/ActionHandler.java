/*
 * Holds one callback class that picks a small handler by the integer kind fixed at construction.
 * Each handler casts the captured target and the single argument to the types that kind expects.
 * Many handlers forward the argument to a listener field on the target when one is set. Others
 * store a device id in preferences, track ad playback position and countdown, route
 * bottom-navigation choices, open screens or load episodes. Kinds 0, 3 and 19 return a Boolean,
 * and the remaining branches return Unit.
 */
package app.handlers;

import app.epg.schedule.FavoriteEditAdapter;
import app.epg.schedule.FilterContentAdapter;
import app.epg.schedule.RvBaseAdapter;
import app.epg.schedule.SearchResultAdapter2;
import app.epg.schedule.SectionsAdapter;

import app.ads.banner.BannerEvent;

import app.ui.BaseActivity;
import app.ui.EnvironmentLabelTask;

import app.layout.filter.ContentKind;
import app.layout.filter.NamedConstant;

import callback.AdCallback;

import app.bookmark2.CastSender;

import app.uri.chain.ChannelWatchChain;

import kotlinx.coroutines.CoroutineScope;

import launcher.CoroutineLauncher;

import app.debug.DebugPanelFragment;

import app.vod2.VodSeriesFragment;
import app.vod2.VodTrailerFragment;

import app.image.IllegalStateError;

import app.library.favorite.FavoriteChannelFragment;

import tvfragment.TvFragmentSwitcher;

import app.legal.TermsFragment;

import app.fragment.FirstTab;
import app.fragment.TabFragment;


import logging.AppLog;

import app.ads.logo.LogoClickEvent;
import app.ads.logo.LogoErrorEvent;
import app.ads.logo.LogoEvent;
import app.ads.logo.LogoHideEvent;
import app.ads.logo.LogoHolder;
import app.ads.logo.LogoShowEvent;

import app.main.CurrentItemEmitter;
import app.main.MainMenuFragment;

import app.menu.model.TytMobileCategoryItem;
import app.menu.model.TytMobileMenuItem;

import tyt.mobile.model.Episode;

import mobile.MobileProgramInfo;

import app.reflect.JavaTypeUtils;

import kotlin.Unit;

import annotations.CommonUtils;

import ads.ima.ImaAdController;
import ads.ima.VideoAd;

import app.vod.LoadEpisodeCoroutine;
import app.vod.VodFragment;
import app.vod.VodViewModel;

import app.ui.widget.AdLoader;
import app.ui.widget.PillButtonController;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.gms.cast.framework.CastContext;
import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.ccc.obj.EpisodeDTO;
import com.normedex.lib.api.ccc.obj.SeasonDTO;
import com.normedex.lib.domain.use_case.user.fav_ch.FavoriteChannelUseCaseTytLocalImpl;
import com.normedex.lib.liads.LiAdsLogoView;
import com.normedex.lib.liads.LiAdsPauseAdView;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.MainActivity;
import com.normedex.tyt.mobile.ui.layout.LayoutMainMenu;
import com.normedex.tyt.mobile.ui.layout.LayoutRow;
import com.normedex.tyt.player.LiTVPlayer;
import com.pritedor.lib.api.sections.obj.Meta;
import com.pritedor.lib.api.user.favorite.TytFavoriteChannel;

import app.usecase.EpgUpdateUseCase;
import app.usecase.ConfigSyncUseCase;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import android.content.Context;
import android.view.View;

/**
 * Single-argument callback that dispatches on {@code kind} to the handler for the captured target.
 */
public final class ActionHandler implements AdCallback {

    /**
     * Selects the switch branch in invoke and so fixes which types the target and the argument
     * must have. Each branch casts both without checking, so a kind paired with the wrong target
     * fails with ClassCastException on the first call rather than at construction.
     */
    public final int kind;
    /**
     * The object a branch acts on. Depending on kind it is a use case, view, fragment, activity,
     * adapter, context or list. It stays fixed for the handler's lifetime.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, which is the reverse of the field order.
     */
    public ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object rawArg) {
        Unit unused = Unit.INSTANCE;
        Object obj = this.target;
        int kind = this.kind;

        switch (kind) {
            case 0: {
                // Because && short-circuits, a feature episode (video type "F") is never added and
                // yields false. Otherwise the result is whatever add returns on the season's
                // trailer list. A null video type does not equal "F", so such an episode is added.
                EpisodeDTO episodeDTO = (EpisodeDTO) rawArg;
                SeasonDTO receiver = (SeasonDTO) obj;
                // extractTrailerEpisode's test: a non-feature episode moves to the trailers.
                return !"F".equals(episodeDTO.getVideoType()) && receiver.getTrailEpisodeDTOs().add(episodeDTO);
            }

            case 1: {
                ConfigSyncUseCase useCase = (ConfigSyncUseCase) obj;
                String deviceId = (String) rawArg;
                // A null or empty id is ignored, so any id already stored is left unchanged.
                if (deviceId != null && deviceId.length() != 0) {
                    Log.d("GetLiTVConfigUseCase", "[init flow] update deviceId = ".concat(deviceId));
                    // commit writes synchronously, so the id is persisted before the branch
                    // returns.
                    useCase.store.storage.preferences.edit().putString("com.normedex.tyt.pref.device_id", deviceId).commit();
                }
                return unused;
            }

            case 2: {
                EpgUpdateUseCase flow = (EpgUpdateUseCase) obj;
                String s = (String) rawArg;
                // This branch has no emptiness check, so an empty string replaces the stored id.
                // It writes the same preference key as kind 1.
                Log.debug("TytGetConfigFlow", "[init flow] update deviceId = ".concat(s));
                flow.store.storage.preferences.edit().putString("com.normedex.tyt.pref.device_id", s).commit();
                return unused;
            }

            case 3: {
                TytFavoriteChannel favChannel1 = (TytFavoriteChannel) rawArg;
                TytFavoriteChannel favChannel2 = (TytFavoriteChannel) obj;
                // The target is the reference channel and the argument is the candidate, and the
                // comparison's result is returned as is.
                return FavoriteChannelUseCaseTytLocalImpl.isSameChannel(favChannel2, favChannel1);
            }

            case 4: {
                CastContext castContext = (CastContext) rawArg;
                CastSender sender = (CastSender) obj;
                Log.d(sender.getLogTag(), "[flow] init success receive cast context = " + castContext);
                // The context is stored before the listener runs, so the listener already sees it
                // set. The listener receives true only when a non-null context arrived.
                // onActivityResume runs afterwards in both cases.
                sender.castContext = castContext;
                AdCallback listener = sender.completionListener;
                if (listener != null) {
                    listener.invoke(castContext != null);
                }
                sender.onActivityResume();
                return unused;
            }

            case 5: {
                LogoEvent logoEvent = (LogoEvent) rawArg;
                LiAdsLogoView logoView = (LiAdsLogoView) obj;

                // All four event subtypes are logged, but only an error also resets its holder and
                // drops it from the view's holder list. Any other subtype throws before the
                // listener is reached.
                if (logoEvent instanceof LogoShowEvent) {
                    Log.error("LiAdsLogoView", "logo onClick " + ((LogoShowEvent) logoEvent).url);
                } else if (logoEvent instanceof LogoClickEvent) {
                    Log.error("LiAdsLogoView", "logo onImpression " + ((LogoClickEvent) logoEvent).url);
                } else if (logoEvent instanceof LogoErrorEvent) {
                    LogoErrorEvent errorEvent = (LogoErrorEvent) logoEvent;
                    Log.error("LiAdsLogoView", "logo onError " + errorEvent.msg);
                    LogoHolder holder = errorEvent.holder;
                    holder.reset();
                    logoView.logoHolders.remove(holder);
                } else if (logoEvent instanceof LogoHideEvent) {
                    Log.error("LiAdsLogoView", "logo DurationLimit " + ((LogoHideEvent) logoEvent).durationLimit);
                } else {
                    throw new IllegalStateError(0);
                }

                // The outside listener runs after the internal handling, so on an error it sees
                // the holder already removed.
                AdCallback listener2 = logoView.logoEventListener;
                if (listener2 != null) {
                    listener2.invoke(logoEvent);
                }
                return unused;
            }

            case 6: {
                BannerEvent bannerEvent = (BannerEvent) rawArg;
                LiAdsPauseAdView pauseAdView = (LiAdsPauseAdView) obj;
                Log.d("LiAdsPauseAdView", "liAdsBannerAd event : " + bannerEvent);
                // The pause-ad view only logs the banner event and passes it unchanged to its
                // listener, if one is set.
                AdCallback adCallback = pauseAdView.eventListener;
                if (adCallback != null) {
                    adCallback.invoke(bannerEvent);
                }
                return unused;
            }

            case 7: {
                // The argument is a boxed long position, compared against the player's duration in
                // the same unit.
                long posPosition = (Long) rawArg;
                VideoAd videoAd = (VideoAd) obj;
                LiTVPlayer liTVPlayer = (LiTVPlayer) videoAd.player;
                long duration1 = liTVPlayer.getDuration2();

                // Only a position strictly after 1000 and more than 2000 before the end is
                // recorded. For example, with duration 30000, a position of 1500 is kept. 900
                // fails the first test, and 28500 fails because it is not below 28000.
                if (posPosition > 1000 && posPosition < duration1 - 2000) {
                    videoAd.lastedDuration = posPosition;
                    Log.error("HouseVideoAd", " onPositionChange " + posPosition);
                }

                // The countdown shows the remaining time, duration minus position; for example,
                // 30000 − 12000 = 18000. It is skipped at position 0 or below and while the
                // duration is 1000 or less. Any exception from the UI update is swallowed, so a
                // position tick never fails.
                if (posPosition > 0 && duration1 > 1000) {
                    long diff = duration1 - posPosition;
                    try {
                        videoAd.updateCountDownUi(diff, duration1);
                    } catch (Exception ignored) {}
                }
                return unused;
            }

            case 8: {
                long posPosition2 = (Long) rawArg;
                ImaAdController adController = (ImaAdController) obj;
                LiTVPlayer player = (LiTVPlayer) adController.videoPlayer;
                // Callbacks receive the progress update built from this position and the current
                // duration before the countdown and the stored position are updated.
                VideoProgressUpdate progressUpdate = new VideoProgressUpdate(posPosition2, player.getDuration2());
                adController.notifyCallbacks(6, adController.currentMediaInfo, progressUpdate);

                long duration2 = player.getDuration2();
                // Uses the same remaining-time countdown and guards as kind 7, also swallowing any
                // exception.
                if (posPosition2 > 0 && duration2 > 1000) {
                    long diff2 = duration2 - posPosition2;
                    try {
                        adController.updateCountDownUi(diff2, duration2);
                    } catch (Exception ignored) {}
                }

                // The position is stored from 1000 up to the duration, both ends included. This is
                // a wider window than kind 7 uses: with duration 30000, both 1000 and 30000 are
                // kept here.
                if (posPosition2 >= 1000 && posPosition2 <= player.getDuration2()) {
                    adController.positionMs = posPosition2;
                }
                return unused;
            }

            case 9: {
                NamedConstant constant = (NamedConstant) rawArg;
                MainActivity mainActivity = (MainActivity) obj;

                Fragment libraryFragment = mainActivity.getSupportFragmentManager().findFragmentByTag("library");
                Log.e("MainActivity", "library = " + libraryFragment);

                // While the library fragment shows its first tab, the selection is deferred. The
                // fake dialog becomes visible, the constant is saved as the pending route, and the
                // bottom bar is set to PERSON. None of the routing below runs in that case.
                if (libraryFragment instanceof TabFragment) {
                    TabFragment tabFragment = (TabFragment) libraryFragment;
                    if (tabFragment.getStateReader().getValue() instanceof FirstTab) {
                        tabFragment.binding.layoutFakeDialog.getRoot().setVisibility(View.VISIBLE);
                        tabFragment.setPendingRoute(constant);

                        mainActivity.binding.bottomView.setSelected(ContentKind.PERSON);
                        return unused;
                    }
                }

                // CHANNEL_WATCH opens a standalone channel-watch chain. TOPIC and PERSON both
                // switch fragments by the constant's label. Any other constant throws.
                if (JavaTypeUtils.equalsNullSafe(constant, ContentKind.CHANNEL_WATCH)) {
                    ChannelWatchChain chain = new ChannelWatchChain();
                    chain.independentPage = true;
                    chain.isSupported(mainActivity);
                } else {
                    boolean isTopic = JavaTypeUtils.equalsNullSafe(constant, ContentKind.TOPIC);
                    String topicId = constant.label;
                    if (isTopic) {
                        AppLog.log("LayoutMainBottomView Home click, ", topicId, "MainActivity");

                        TvFragmentSwitcher fragmentSwitcher = mainActivity.fragmentSwitcher;
                        // When the switcher returns false for the topic label, a
                        // CurrentItemEmitter coroutine is launched in the main menu fragment's
                        // lifecycle scope instead.
                        if (!fragmentSwitcher.switchTo(topicId)) {
                            MainMenuFragment mainFragment = mainActivity.getMainFragment();
                            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(mainFragment), null, null, new CurrentItemEmitter(mainFragment, null), 3);
                        }
                    } else {
                        if (!JavaTypeUtils.equalsNullSafe(constant, ContentKind.PERSON)) {
                            throw new IllegalStateError(0);
                        }
                        TvFragmentSwitcher fragmentS2 = mainActivity.fragmentSwitcher;
                        fragmentS2.switchTo(topicId);
                    }
                }
                return unused;
            }

            case 10: {
                String label = (String) rawArg;
                BaseActivity baseActivity = (BaseActivity) obj;
                ILiTVConfig config = baseActivity.config;
                if (config == null) {
                    config = null;
                }
                String serviceId = config.getServiceId();
                // The service-id task is handed to the UI thread first. It is followed by a second
                // task chosen by whether debug mode is enabled, so the two run in that order.
                baseActivity.runOnUiThread(new EnvironmentLabelTask(serviceId, baseActivity, baseActivity, 1));

                if (CommonUtils.isDebugModeEnabled()) {
                    baseActivity.runOnUiThread(new EnvironmentLabelTask(baseActivity, baseActivity));
                } else {
                    baseActivity.runOnUiThread(new androidx.constraintlayout.helper.widget.a(baseActivity, 15));
                }
                return unused;
            }

            case 11: {
                View view = (View) rawArg;
                LayoutMainMenu layoutMainMenu = (LayoutMainMenu) obj;
                Object tag = view.getTag();

                // Views tagged as menu items and views tagged as category items are both
                // forwarded, and the listener gets the view itself, not its tag. Views with any
                // other tag are ignored.
                if (tag instanceof TytMobileMenuItem) {
                    AdCallback listener = layoutMainMenu.itemClickListener;
                    if (listener != null) {
                        listener.invoke(view);
                    }
                }

                if (tag instanceof TytMobileCategoryItem) {
                    AdCallback listener = layoutMainMenu.itemClickListener;
                    if (listener != null) {
                        listener.invoke(view);
                    }
                }
                return unused;
            }

            case 12: {
                View view = (View) rawArg;
                LayoutRow layoutRow = (LayoutRow) obj;

                // The row forwards every click to its listener, whatever the view's tag.
                AdCallback listener = layoutRow.itemClickListener;
                if (listener != null) {
                    listener.invoke(view);
                }
                return unused;
            }

            case 13: {
                View view = (View) rawArg;
                Context context = (Context) obj;
                // The clicked view plays no part: any click opens the fixed search URI in the
                // target context.
                app.util.CommonUtils.launchUri(context, "media://media.example/search");
                return unused;
            }

            case 14: {
                View view = (View) rawArg;
                TermsFragment termsFragment = (TermsFragment) obj;

                // When a debug config exists, every tap opens the debug panel. Otherwise taps are
                // counted in pendingFlag. Starting from 0, seven taps raise the count to 7, and
                // the eighth tap opens the panel and resets the count to 0. The panel is shown
                // only when the hosting activity is MainActivity, but the count resets either way.
                if (CommonUtils.debugConfig != null) {
                    DebugPanelFragment dbgFragment = new DebugPanelFragment();
                    FragmentActivity act = termsFragment.getActivity();
                    if (act instanceof MainActivity) {
                        MainActivity mainActivity2 = (MainActivity) act;
                        mainActivity2.showFragment("DebugMode", dbgFragment);
                    }
                } else {
                    int count = termsFragment.pendingFlag;
                    if (count >= 7) {
                        DebugPanelFragment dbgFragment2 = new DebugPanelFragment();
                        FragmentActivity act2 = termsFragment.getActivity();
                        if (act2 instanceof MainActivity) {
                            MainActivity mainActivity3 = (MainActivity) act2;
                            mainActivity3.showFragment("DebugMode", dbgFragment2);
                        }
                        termsFragment.pendingFlag = 0;
                    } else {
                        termsFragment.pendingFlag = count + 1;
                    }
                }
                return unused;
            }

            case 15: {
                View view = (View) rawArg;
                FavoriteChannelFragment favFragment = (FavoriteChannelFragment) obj;
                Object viewTag = view.getTag();
                // Only views tagged with a Meta react. In edit mode the item is removed from the
                // adapter; otherwise AdLoader.load receives the view.
                Meta meta = viewTag instanceof Meta ? (Meta) viewTag : null;

                if (meta != null) {
                    FavoriteEditAdapter adapter = favFragment.adapter;
                    if (adapter.isEditMode) {
                        adapter.remove(meta);
                    } else {
                        AdLoader.load(view);
                    }
                }
                return unused;
            }

            case 16: {
                View view = (View) rawArg;
                VodSeriesFragment seriesFragment = (VodSeriesFragment) obj;

                Fragment parentFrag = seriesFragment.getParentFragment();
                // A click does nothing unless the series fragment sits inside a VodFragment and
                // the view carries an Episode.
                VodFragment vodFragment = parentFrag instanceof VodFragment ? (VodFragment) parentFrag : null;

                if (vodFragment != null) {
                    Object viewTag = view.getTag();
                    Episode episode = (Episode) (viewTag instanceof Episode ? viewTag : null);
                    Object tagInfo = view.getTag();
                    Log.e("FragmentVodSeries", "onEpisodeClick " + view + ", " + tagInfo);

                    if (episode != null) {
                        // The comparison is null-safe. With no current program, any episode with a
                        // non-null content id switches, and one with a null id does not.
                        String contentId = episode.getContentId();
                        MobileProgramInfo program = seriesFragment.program;
                        // Only switch when a different episode than the current program was tapped
                        if (!JavaTypeUtils.equalsNullSafe(contentId, program != null ? program.getContentId() : null)) {
                            vodFragment.onEpisodeClick(episode);
                        }
                    }
                }
                return unused;
            }

            case 17: {
                View view = (View) rawArg;
                VodTrailerFragment trailerFragment = (VodTrailerFragment) obj;

                Object viewTag = view.getTag();
                Episode episode = viewTag instanceof Episode ? (Episode) viewTag : null;

                if (episode != null) {
                    Fragment parent = trailerFragment.getParentFragment();
                    VodFragment vodFrag = parent instanceof VodFragment ? (VodFragment) parent : null;

                    if (vodFrag != null) {
                        String prog = episode.extraText1;
                        String product = episode.extraText2;
                        String epId = episode.getEpisodeId();
                        Log.d("FragmentVod",
                                androidx.concurrent.futures.a.t("onEpisodeClick (", prog, ", ", product, ", ").append(epId)
                                .append(")").toString());

                        // Loading needs a non-empty extraText1, extraText2 and episode id. When
                        // all are present, the player's progress bar is shown and
                        // LoadEpisodeCoroutine is launched in the view model's scope. The early
                        // return then skips the failure message.
                        if (prog != null && prog.length() != 0 && product != null && product.length() != 0) {
                            String episodeId = episode.getEpisodeId();
                            if (episodeId != null && episodeId.length() != 0) {
                                vodFrag.getPlayerView().setProgressBarVisible(true);

                                VodViewModel vodViewModel = vodFrag.getViewModel();
                                CoroutineScope vmScope = ViewModelKt.getViewModelScope(vodViewModel);
                                LoadEpisodeCoroutine coroutine = new LoadEpisodeCoroutine(vodViewModel, episode, null);
                                CoroutineLauncher.launch(vmScope, vodViewModel.scope, null, coroutine, 2);
                                return unused;
                            }
                        }
                        // Reached when any required field is empty: a pill message is shown for
                        // 3000.
                        PillButtonController.show(vodFrag.pillButtonController, "\u8b80\u53d6\u96c6\u6578\u5931\u6557\uff0c\u8acb\u7a0d\u5019\u518d\u8a66\u3002", 3000L, null, 0, null, false, null, 252);
                    }
                }
                return unused;
            }

            case 19: {
                // Returns true when any element of the target list equals the argument under
                // equalsNullSafe, stopping at the first match. An empty list gives false.
                ArrayList<Meta> list = (ArrayList<Meta>) obj;
                Meta found = null;
                for (Meta meta : list) {
                    if (JavaTypeUtils.equalsNullSafe(rawArg, meta)) {
                        found = meta;
                        break;
                    }
                }
                return found != null;
            }

            case 20: {
                HashMap map = (HashMap) rawArg;
                FilterContentAdapter adapter2 = (FilterContentAdapter) obj;
                // The adapter's item-click callback receives the map unchanged, if the callback is
                // set.
                AdCallback listener2 = adapter2.itemClickCallback;
                if (listener2 != null) {
                    listener2.invoke(map);
                }
                return unused;
            }

            case 21: {
                View view = (View) rawArg;
                // The search result adapter forwards the clicked view to its itemCallback, if one
                // is set.
                RvBaseAdapter adapter3 = (SearchResultAdapter2) obj;
                AdCallback listener3 = adapter3.itemCallback;
                if (listener3 != null) {
                    listener3.invoke(view);
                }
                return unused;
            }

            // Any kind not matched above lands here, with the target treated as a SectionsAdapter
            // and the view forwarded to its itemCallback.
            default: {
                View view = (View) rawArg;
                RvBaseAdapter adapter4 = (SectionsAdapter) obj;
                AdCallback listener4 = adapter4.itemCallback;
                if (listener4 != null) {
                    listener4.invoke(view);
                }
                return unused;
            }
        }
    }
}
