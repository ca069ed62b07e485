/*
 * Fetches sections on the injected dispatcher. fetch gives the string and this use case to a new
 * SectionsLoader and runs its load through CoroutineLauncher.runIn with the caller's continuation.
 * The constructor only stores its collaborators, so the loader reaches each of them through this
 * object.
 */
package app.usecase;

import kotlinx.coroutines.CoroutineDispatcher;
import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.domain.use_case.user.fav_ch.FavoriteChannelUseCase;
import kotlin.coroutines.Continuation;
import launcher.CoroutineLauncher;
import mapper.ListMapper;

public final class SectionsUseCase implements SectionFetcher {
    /**
     * Holds the GetVodRecommendUseCase passed in as vodRecommend.
     */
    public final VodRecommendSource acsApi;
    /**
     * Holds the GetContentTypeUseCase passed in as getAdApi.
     */
    public final AllAdCompletedRoll contentApi;
    public final MainContentRepository epgApi;
    public final LineupLoader2 lineupQuery;
    public final MenuRepository contentTypeApi;
    public final MainMenuUseCase menuApi;
    /**
     * Not final and not set by the constructor, so it is null until something assigns it.
     */
    public ListMapper resultMapper;
    public final FavoriteChannelUseCase favorites;
    /**
     * Holds the SearchProgramHolder passed in as lineupApi, not the lineup loader, which is
     * lineupQuery.
     */
    public final SearchProgramHolder lineupApi;
    // Flipped by AcsAdToMetaMapper for every ad it maps.
    public static boolean toggled;
    public final CoroutineDispatcher dispatcher;
    public final ILiTVConfig config;

    public SectionsUseCase(CoroutineDispatcher coroutineScopeProvider, ILiTVConfig iLiTVConfig, MainMenuUseCase mainMenuUseCase, GetContentTypeUseCase getAdApi, MainContentRepository epgApi, SearchProgramHolder lineupApi, GetVodRecommendUseCase vodRecommend, MenuRepository contentTypeApi, LineupLoader2 lineupQuery, FavoriteChannelUseCase fav) {
        this.dispatcher = coroutineScopeProvider;
        this.config = iLiTVConfig;
        this.menuApi = mainMenuUseCase;
        this.contentApi = getAdApi;
        this.epgApi = epgApi;
        this.lineupApi = lineupApi;
        this.acsApi = vodRecommend;
        this.contentTypeApi = contentTypeApi;
        this.lineupQuery = lineupQuery;
        this.favorites = fav;
    }

    @Override
    public Object fetch(String str, Continuation continuation) {
        return CoroutineLauncher.runIn((scope, cont) -> new SectionsLoader(this, str).load(cont), this.dispatcher, continuation);
    }
}
