/*
 * Builds the app's use cases, repositories and data sources on demand, reading shared values
 * (config, AppResources, asset id builder, EPG download helper, context) from the AppModule it
 * wraps. Most factories construct fresh objects on every call and pick between two implementations
 * with BuildFlags.useTyt; the search program factory also consults BuildFlags.isPhone. Factories
 * call one another to assemble larger graphs, and createEpgUseCase runs most of the others to feed
 * a single TytChannelData. The static factories take the component as an argument but read the
 * same module state as the instance ones. The component also hands out FeatureFlagProvider and
 * ProviderModule scopes that hold a reference back to it.
 */
package app.core;

import app.acs.ServiceApi;
import app.acs.AcsRequestContext;
import app.acs.AcsUnitApiRepository;
import api.factory.ApiFactory;
import app.asset.AssetIdBuilder;
import app.banner.AcsBannerUseCaseImpl;
import app.bookmark.BookmarkRepository;
import app.bookmark.BookmarkVodRepository;
import app.bookmark.BookmarkUseCase;
import app.bulletin.BulletinUrlBuilder;
import app.bulletin.StagingBulletinUrlBuilder;
import app.cache.EpgApi;
import app.cache.MenuApi;
import app.cache.SearchApi;
import app.content.api.ParserConfigO;
import app.content.api.ParserConfigU;
import app.content.api.ProgramListApi;
import app.content.api.ParserConfigJ;
import kotlinx.coroutines.Dispatchers;
import app.player5.ChannelDataSource;
import app.player5.TytChannelData;
import app.search2.NotificationApiImpl;
import dagger.hilt.internal.GeneratedComponent;
import app.lifecycle.ComponentManagerEntry;
import app.lifecycle.RetainedComponentEntry;
import app.network.AppResources;
import app.network.ErrorMapper;
import data.urls.PingApiImpl;
import app.provider.CachingProvider;
import app.provider.ValueProvider;
import resolution.QualityLabels;
import app.retained.RetainedEntryPoint;
import kotlinx.coroutines.CoroutineDispatcher;
import app.search.SearchRepository;
import app.search.PatternSearchRepositoryImpl;
import app.search.SearchOptionRemoteSource;
import app.search.SearchOptionRepository;
import app.search.SearchOptionsSource;
import app.search.TytSearchByPatternUseCase;
import app.services.BuildFlags;
import app.services.ServiceLocator;
import bookmark.LocalBookmarkAndFavUseCaseImpl;
import app.usecase.AdFactory;
import app.usecase.CategoryQuery;
import app.usecase.ConfigSyncUseCase;
import app.usecase.DownloadDatabaseUseCase;
import app.usecase.EpgScheduleQueryUseCase;
import app.usecase.Loader;
import app.usecase.EpgUpdateUseCase;
import app.usecase.GetContentTypeUseCase;
import app.usecase.GetURLsUseCase;
import app.usecase.LineupLoader;
import app.usecase.LineupLoader2;
import app.usecase.LineupUseCase;
import app.usecase.M3u8ResolutionUseCase;
import app.usecase.ItemFetcher;
import app.usecase.PuidRepository;
import app.usecase.RelatedProgramRepository;
import app.usecase.RelatedProgramSource;
import app.usecase.ItemSource;
import app.usecase.SearchDispatcher;
import app.usecase.GetUrlsUseCase;
import app.usecase.LineupRefresher;
import app.usecase.TytPrefUtils;
import app.usecase.OfiiiCdiRelativeListUseCase;
import app.usecase.MultiArgFetcher;

import android.content.Context;
import android.webkit.WebView;

import com.bumptech.glide.f_2;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.ccc.GetBulkSimpleProgramApi;
import com.normedex.lib.api.ccc.GetContentTypeApi;
import com.normedex.lib.api.ccc.GetLineupLiteApi;
import com.normedex.lib.api.ccc.GetRelatedProgramApi;
import com.normedex.lib.api.ccc.SearchByPatternApi;
import com.normedex.lib.api.ccc.SearchOptionApi;
import com.normedex.lib.api.ccc.SearchProgramApi;
import com.normedex.lib.api.clientvar.BookmarkHandler;
import com.normedex.lib.api.epg.EpgSQLiteDBHelper;
import com.normedex.lib.api.epg.EpgSQLiteDownloadHelper;
import com.normedex.lib.api.epg.query.EpgCategoryQueryDaoImpl;
import com.normedex.lib.api.epg.query.EpgLineupQueryDaoImpl;
import com.normedex.lib.api.epg.query.EpgRuleUtils;
import com.normedex.lib.api.epg.query.EpgScheduleQueryDaoImpl;
import com.normedex.lib.api.favorite.FavoriteHandlerChannelImpl;
import com.normedex.lib.api.favorite.FavoriteHandlerVodImpl;
import com.normedex.lib.api.favorite.FavoritePrefHelper;
import com.normedex.lib.api.favorite.obj.FavoriteChannelItemDTO;
import com.normedex.lib.api.favorite.obj.FavoriteItemDTO;
import com.normedex.lib.api.load.GetURLsApi;
import com.normedex.lib.api.load.GetURLsNoAuthApi;
import com.normedex.lib.api.puid.PuidApi;
import com.normedex.lib.api.system_notification.SystemNotificationApi;
import com.normedex.lib.domain.account.LiTVAccountHolderImpl;
import com.normedex.lib.domain.use_case.user.fav_ch.FavoriteChannelUseCase;
import com.normedex.lib.domain.use_case.user.fav_ch.FavoriteChannelUseCaseImpl;
import com.normedex.lib.domain.use_case.user.fav_ch.FavoriteChannelUseCaseTytLocalImpl;
import com.normedex.lib.domain.use_case.user.fav_vod.FavoriteVodUseCase;
import com.normedex.lib.domain.use_case.user.fav_vod.FavoriteVodUseCaseLiTVImpl;
import com.normedex.lib.domain.use_case.user.fav_vod.FavoriteVodUseCaseTytLocalImpl;
import com.normedex.lib.utils.Log;
import com.pritedor.lib.api.load.GetTytURLsApi;

/**
 * Needs only the module to be built, and every factory reads shared values through the module's
 * providers, so one AppModule can back several components, since AppModule.retainedComponent
 * creates a new one per call.
 */
public final class AppComponent implements RetainedEntryPoint, ComponentManagerEntry, RetainedComponentEntry, GeneratedComponent {
    public final AppComponent self = this;
    public final AppModule module;
    /**
     * Wraps a ModuleProvider, whose own get builds a RetainedLifecycleImpl, with
     * CachingProvider.wrap.
     */
    public final ValueProvider instanceProvider = CachingProvider.wrap(new ModuleProvider());

    public AppComponent(AppModule appModule) {
        this.module = appModule;
    }

    /**
     * Each call returns a new FeatureFlagProvider; all of them share this component and its
     * module, but not each other's identity.
     */
    @Override
    public FeatureFlagProvider activityComponent() {
        return new FeatureFlagProvider(module, this);
    }

    /**
     * Same pattern as activityComponent: a new ProviderModule per call, linked to the module and
     * this component.
     */
    @Override
    public ProviderModule viewModelComponent() {
        return new ProviderModule(module, this);
    }

    /**
     * Takes the AppResources from accountProvider (SingletonProvider id 1) and wraps it in a new
     * TytPrefUtils; the flag is logged on each call, so every factory that calls this one logs it
     * as well.
     */
    public final TytPrefUtils createEnvironment() {
        f_2.d(Dispatchers.getIO());
        AppResources appResources = (AppResources) this.module.accountProvider.get();
        boolean useTyt = BuildFlags.useTyt;
        Log.error("IS_USE_TYT", "IS_USE_TYT = " + BuildFlags.useTyt);
        return new TytPrefUtils(appResources);
    }

    /**
     * A new account holder over the application context is built per call, so createEpgUseCase,
     * which calls this directly twice and again through other factories, ends up with separate
     * instances.
     */
    public final LiTVAccountHolderImpl createAccountHolder() {
        Context context = this.module.contextHolder.context;
        f_2.d(context);
        return new LiTVAccountHolderImpl(context);
    }

    /**
     * Builds an ErrorMapper over the application context; createUrlUseCase passes it to both URL
     * use case variants.
     */
    public final ErrorMapper createPrefs() {
        Context context = this.module.contextHolder.context;
        f_2.d(context);
        return new ErrorMapper(context);
    }

    /**
     * The local storage is backed by the preferences field of the AppResources from
     * accountProvider; FavoriteChannelUseCaseTytLocalImpl and FavoriteVodUseCaseTytLocalImpl take
     * it on the useTyt path, and BookmarkVodRepository takes it on the other path.
     */
    public final LocalBookmarkAndFavUseCaseImpl createFileHelper() {
        Context context = this.module.contextHolder.context;
        f_2.d(context);
        boolean useTyt = BuildFlags.useTyt;
        return new LocalBookmarkAndFavUseCaseImpl(((AppResources) this.module.accountProvider.get()).preferences);
    }

    /**
     * Pairs the config with a GetContentTypeApi client made by ApiFactory on the IO dispatcher;
     * createSearchProgramUseCase feeds the result only to its non-phone, non-useTyt
     * SearchDispatcher.
     */
    public final GetContentTypeUseCase createContentTypeRepository() {
        ILiTVConfig config = (ILiTVConfig) this.module.configProvider.get();
        GetContentTypeApi getContentTypeApi = (GetContentTypeApi) ApiFactory.createApi(GetContentTypeApi.class, Dispatchers.getIO(), 28);
        boolean useTyt = BuildFlags.useTyt;
        return new GetContentTypeUseCase(config, getContentTypeApi);
    }

    /**
     * Returns one of two Loader types built from the same config, TytPrefUtils, EPG database
     * helper and IO dispatcher: useTyt true gives EpgUpdateUseCase, false gives ConfigSyncUseCase,
     * so flipping the flag changes the class chosen but not its inputs.
     */
    public final Loader createSearchRepository() {
        AppModule appModule = this.module;
        ILiTVConfig config = (ILiTVConfig) appModule.configProvider.get();
        TytPrefUtils environment = createEnvironment();
        EpgSQLiteDownloadHelper epgSQLiteDownloadHelper = (EpgSQLiteDownloadHelper) appModule.downloadHelperProvider.get();
        EpgSQLiteDBHelper provideEpgDbHelper = AppModule.provideEpgDbHelper(appModule);
        CoroutineDispatcher io = Dispatchers.getIO();
        f_2.d(io);
        if (BuildFlags.useTyt) {
            return new EpgUpdateUseCase(config, environment, provideEpgDbHelper, io);
        }
        return new ConfigSyncUseCase(config, environment, provideEpgDbHelper, io);
    }

    /**
     * The download helper comes from downloadHelperProvider (SingletonProvider id 3), and the same
     * implementation is returned whatever the flag says.
     */
    public final DownloadDatabaseUseCase createEpgDownloader() {
        AppModule appModule = this.module;
        EpgSQLiteDownloadHelper epgSQLiteDownloadHelper = (EpgSQLiteDownloadHelper) appModule.downloadHelperProvider.get();
        ILiTVConfig config = (ILiTVConfig) appModule.configProvider.get();
        CoroutineDispatcher io = Dispatchers.getIO();
        f_2.d(io);
        boolean useTyt = BuildFlags.useTyt;
        return new DownloadDatabaseUseCase(epgSQLiteDownloadHelper, config, io);
    }

    /**
     * Builds a PuidApi client and, before returning, overwrites the shared config's user agent
     * with the one a freshly created WebView reports, so every call repeats that WebView step.
     */
    public final PuidRepository createPuidRepository() {
        AppModule appModule = this.module;
        ILiTVConfig config = (ILiTVConfig) appModule.configProvider.get();
        Class<PuidApi> apiClass = PuidApi.class;
        CoroutineDispatcher io = Dispatchers.getIO();
        PuidApi puidApi = (PuidApi) ApiFactory.createApi(apiClass, io, 24);
        TytPrefUtils environment = createEnvironment();
        Context context = appModule.contextHolder.context;
        f_2.d(context);
        f_2.d(io);
        boolean useTyt = BuildFlags.useTyt;
        // The WebView serves only to read its default user agent string and is destroyed as soon
        // as that string has been copied into the config.
        try {
            WebView userAgentWebView = new WebView(context);
            config.setUserAgent(userAgentWebView.getSettings().getUserAgentString());
            userAgentWebView.destroy();
        } catch (Exception e) {
            // Keep the current user agent if a WebView cannot be created.
        }
        return new PuidRepository(config, puidApi, environment, io);
    }

    /**
     * The same IO dispatcher goes to both the EpgLineupQueryDaoImpl and the LineupLoader2 that
     * wraps it; the DAO reads through the shared EPG database helper.
     */
    public final LineupLoader2 createLineupRepository() {
        CoroutineDispatcher io = Dispatchers.getIO();
        f_2.d(io);
        f_2.d(io);
        EpgSQLiteDBHelper provideEpgDbHelper = AppModule.provideEpgDbHelper(this.module);
        EpgLineupQueryDaoImpl epgLineupQueryDaoImpl = new EpgLineupQueryDaoImpl(io, provideEpgDbHelper);
        createEnvironment();
        boolean useTyt = BuildFlags.useTyt;
        return new LineupLoader2(io, epgLineupQueryDaoImpl);
    }

    /**
     * Category queries go through an EpgCategoryQueryDaoImpl on the IO dispatcher; there is one
     * implementation for both flag values.
     */
    public final CategoryQuery createCategoryRepository() {
        CoroutineDispatcher io = Dispatchers.getIO();
        f_2.d(io);
        EpgSQLiteDBHelper provideEpgDbHelper = AppModule.provideEpgDbHelper(this.module);
        EpgCategoryQueryDaoImpl epgCategoryQueryDaoImpl = new EpgCategoryQueryDaoImpl(io, provideEpgDbHelper);
        boolean useTyt = BuildFlags.useTyt;
        return new CategoryQuery(epgCategoryQueryDaoImpl);
    }

    /**
     * Schedule queries run through an EpgScheduleQueryDaoImpl over the shared EPG database helper,
     * which the use case wraps together with the IO dispatcher.
     */
    public final EpgScheduleQueryUseCase createScheduleRepository() {
        CoroutineDispatcher io = Dispatchers.getIO();
        f_2.d(io);
        EpgSQLiteDBHelper provideEpgDbHelper = AppModule.provideEpgDbHelper(this.module);
        EpgRuleUtils ruleUtils = new EpgRuleUtils();
        EpgScheduleQueryDaoImpl epgScheduleQueryDaoImpl = new EpgScheduleQueryDaoImpl(io, provideEpgDbHelper, ruleUtils);
        // A second EpgRuleUtils goes to the use case, so the DAO and the use case each hold their
        // own rule instance.
        EpgRuleUtils scheduleRuleUtils = new EpgRuleUtils();
        boolean useTyt = BuildFlags.useTyt;
        return new EpgScheduleQueryUseCase(io, epgScheduleQueryDaoImpl, scheduleRuleUtils);
    }

    public static RelatedProgramSource createRelatedProgramUseCase(AppComponent component) {
        ILiTVConfig config = (ILiTVConfig) component.module.configProvider.get();
        Class<GetRelatedProgramApi> apiClass = GetRelatedProgramApi.class;
        CoroutineDispatcher io = Dispatchers.getIO();
        GetRelatedProgramApi getRelatedProgramApi = (GetRelatedProgramApi) ApiFactory.createApi(apiClass, io, 28);
        MenuApi menuApi = (MenuApi) ApiFactory.createApi(MenuApi.class, io, 28);
        ParserConfigJ relatedContentApi = (ParserConfigJ) ApiFactory.createApi(ParserConfigJ.class, io, 28);
        // useTyt true pairs the config with the ParserConfigJ client in an
        // OfiiiCdiRelativeListUseCase; false pairs it with the GetRelatedProgramApi client in a
        // RelatedProgramRepository.
        return BuildFlags.useTyt ? new OfiiiCdiRelativeListUseCase(config, relatedContentApi) : new RelatedProgramRepository(config, getRelatedProgramApi);
    }

    public final FavoriteChannelUseCase createFavoriteChannelUseCase() {
        LiTVAccountHolderImpl createAccountHolder = createAccountHolder();
        CoroutineDispatcher io = Dispatchers.getIO();
        f_2.d(io);
        AppModule appModule = this.module;
        EpgSQLiteDBHelper provideEpgDbHelper = AppModule.provideEpgDbHelper(appModule);
        EpgLineupQueryDaoImpl epgLineupQueryDaoImpl = new EpgLineupQueryDaoImpl(io, provideEpgDbHelper);
        Context context = appModule.contextHolder.context;
        f_2.d(context);
        FavoritePrefHelper<FavoriteChannelItemDTO> createChannel = FavoritePrefHelper.Companion.createChannel(context);
        f_2.d(createChannel);
        FavoriteHandlerChannelImpl favoriteHandlerChannelImpl = new FavoriteHandlerChannelImpl(createChannel);
        f_2.d(io);
        ILiTVConfig config = (ILiTVConfig) appModule.configProvider.get();
        LocalBookmarkAndFavUseCaseImpl localStorage = createFileHelper();
        // Both variants share one EpgLineupQueryDaoImpl, the config and the IO dispatcher; the
        // non-useTyt FavoriteChannelUseCaseImpl also takes the account holder and the
        // preference-backed channel handler, while the useTyt variant takes createFileHelper's
        // local storage instead.
        return !BuildFlags.useTyt ? new FavoriteChannelUseCaseImpl(createAccountHolder, epgLineupQueryDaoImpl, favoriteHandlerChannelImpl, config, io) : new FavoriteChannelUseCaseTytLocalImpl(epgLineupQueryDaoImpl, localStorage, config, io);
    }

    public static FavoriteVodUseCase createFavoriteVodUseCase(AppComponent component) {
        LiTVAccountHolderImpl createAccountHolder = component.createAccountHolder();
        AppModule appModule = component.module;
        ILiTVConfig config = (ILiTVConfig) appModule.configProvider.get();
        Class<GetBulkSimpleProgramApi> apiClass = GetBulkSimpleProgramApi.class;
        CoroutineDispatcher io = Dispatchers.getIO();
        GetBulkSimpleProgramApi getBulkSimpleProgramApi = (GetBulkSimpleProgramApi) ApiFactory.createApi(apiClass, io, 28);
        Context context = appModule.contextHolder.context;
        f_2.d(context);
        FavoritePrefHelper<FavoriteItemDTO> createVod = FavoritePrefHelper.Companion.createVod(context);
        f_2.d(createVod);
        FavoriteHandlerVodImpl favoriteHandlerVodImpl = new FavoriteHandlerVodImpl(createVod);
        f_2.d(io);
        MenuApi menuApi = (MenuApi) ApiFactory.createApi(MenuApi.class, io, 28);
        EpgApi epgApi = (EpgApi) ApiFactory.createApi(EpgApi.class, io, 24);
        ProgramListApi programListApi = (ProgramListApi) ApiFactory.createApi(ProgramListApi.class, io, 28);
        LocalBookmarkAndFavUseCaseImpl localStorage = component.createFileHelper();
        // Non-useTyt gives FavoriteVodUseCaseLiTVImpl with the account holder, bulk program API
        // and preference-backed VOD handler; useTyt gives FavoriteVodUseCaseTytLocalImpl with
        // local storage and the ProgramListApi client; both get the config and IO dispatcher.
        return !BuildFlags.useTyt ? new FavoriteVodUseCaseLiTVImpl(createAccountHolder, config, getBulkSimpleProgramApi, favoriteHandlerVodImpl, io) : new FavoriteVodUseCaseTytLocalImpl(localStorage, config, programListApi, io);
    }

    /**
     * Calls nearly every other factory, so their side effects come along: the WebView user agent
     * refresh in createPuidRepository, and five flag logs per call (search loader, PUID, lineup
     * and URL factories plus the direct createEnvironment call).
     */
    public static ChannelDataSource createEpgUseCase(AppComponent component) {
        Loader createSearchRepository = component.createSearchRepository();
        PuidRepository createPuidRepository = component.createPuidRepository();
        DownloadDatabaseUseCase createEpgDownloader = component.createEpgDownloader();
        AppModule appModule = component.module;
        ILiTVConfig config = (ILiTVConfig) appModule.configProvider.get();
        LiTVAccountHolderImpl createAccountHolder = component.createAccountHolder();
        CoroutineDispatcher io = Dispatchers.getIO();
        f_2.d(io);
        GetLineupLiteApi getLineupLiteApi = (GetLineupLiteApi) ApiFactory.createApi(GetLineupLiteApi.class, io, 28);
        ServiceApi channelServiceApi = (ServiceApi) ApiFactory.createApi(ServiceApi.class, io, 24);
        // The lineup source is the only variant chosen here: useTyt takes LineupRefresher over
        // ServiceApi, otherwise LineupLoader over GetLineupLiteApi with the account holder; the
        // other inputs pick their own variants inside their factories.
        LineupUseCase lineupSource = BuildFlags.useTyt ? new LineupRefresher(config, io, channelServiceApi) : new LineupLoader(config, createAccountHolder, io, getLineupLiteApi);
        CategoryQuery categoryQuery = component.createCategoryRepository();
        LineupLoader2 lineupQuery = component.createLineupRepository();
        FavoriteChannelUseCase favoriteChannelUseCase = component.createFavoriteChannelUseCase();
        EpgScheduleQueryUseCase scheduleQuery = component.createScheduleRepository();
        TytPrefUtils environment = component.createEnvironment();
        // This is the same static config object as config above, whereas the account holder
        // fetched next is a separate new LiTVAccountHolderImpl.
        ILiTVConfig epgConfig = (ILiTVConfig) appModule.configProvider.get();
        MultiArgFetcher urlsUseCase = component.createUrlUseCase();
        LiTVAccountHolderImpl epgAccountHolder = component.createAccountHolder();
        AssetIdBuilder assetIdBuilder = (AssetIdBuilder) appModule.ruleProvider.get();
        EpgRuleUtils ruleUtils = new EpgRuleUtils();
        return new TytChannelData(createSearchRepository, createPuidRepository, createEpgDownloader, lineupSource, categoryQuery, lineupQuery, favoriteChannelUseCase, scheduleQuery, environment, epgConfig, urlsUseCase, epgAccountHolder, assetIdBuilder, ruleUtils);
    }

    public final BookmarkRepository createBookmarkUseCase() {
        LiTVAccountHolderImpl createAccountHolder = createAccountHolder();
        ILiTVConfig config = (ILiTVConfig) this.module.configProvider.get();
        CoroutineDispatcher io = Dispatchers.getIO();
        f_2.d(io);
        BookmarkHandler bookmarkHandler = new BookmarkHandler(io);
        LineupLoader2 lineupQuery = createLineupRepository();
        TytPrefUtils environment = createEnvironment();
        EpgApi epgApi = (EpgApi) ApiFactory.createApi(EpgApi.class, io, 24);
        ProgramListApi programListApi = (ProgramListApi) ApiFactory.createApi(ProgramListApi.class, io, 28);
        LocalBookmarkAndFavUseCaseImpl localStorage = createFileHelper();
        // Both bookmark variants share the lineup query, TytPrefUtils and config; the non-useTyt
        // BookmarkVodRepository also takes the account holder, local storage and a BookmarkHandler
        // on the IO dispatcher, while the useTyt BookmarkUseCase takes AppResources directly and
        // the ProgramListApi client.
        return !BuildFlags.useTyt ? new BookmarkVodRepository(createAccountHolder, lineupQuery, environment, config, localStorage, bookmarkHandler) : new BookmarkUseCase((AppResources) this.module.accountProvider.get(), lineupQuery, environment, config, programListApi);
    }

    public final M3u8ResolutionUseCase createM3u8UseCase() {
        CoroutineDispatcher io = Dispatchers.getIO();
        f_2.d(io);
        boolean useTyt = BuildFlags.useTyt;
        AdFactory adFactory = new AdFactory();
        Context context = this.module.contextHolder.context;
        f_2.d(context);
        // Quality labels are read from the application's Resources, so they follow the context's
        // current configuration.
        QualityLabels qualityLabels = new QualityLabels(context.getResources());
        TytPrefUtils environment = createEnvironment();
        M3u8ResolutionUseCase m3u8UseCase = new M3u8ResolutionUseCase(io, adFactory, qualityLabels, environment);
        // The autoBitrate assignment sits inside the log argument. Removing or editing this log line
        // would also drop the setting, leaving autoBitrate at its default.
        Log.info("GetM3U8UseCase", "setIsTV = " + (m3u8UseCase.autoBitrate = !BuildFlags.isPhone));
        // At this point autoBitrate is true unless BuildFlags.isPhone is set.
        return m3u8UseCase;
    }

    public static BulletinUrlBuilder createSystemNotificationUseCase(AppComponent component) {
        TytPrefUtils environment = component.createEnvironment();
        Class<SystemNotificationApi> apiClass = SystemNotificationApi.class;
        CoroutineDispatcher io = Dispatchers.getIO();
        SystemNotificationApi systemNotificationApi = (SystemNotificationApi) ApiFactory.createApi(apiClass, io, 24);
        f_2.d(io);
        // Both builders get the same TytPrefUtils, SystemNotificationApi client and dispatcher;
        // useTyt picks BulletinUrlBuilder, otherwise StagingBulletinUrlBuilder.
        return BuildFlags.useTyt ? new BulletinUrlBuilder(environment, systemNotificationApi, io) : new StagingBulletinUrlBuilder(environment, systemNotificationApi, io);
    }

    public final MultiArgFetcher createUrlUseCase() {
        ILiTVConfig config = (ILiTVConfig) this.module.configProvider.get();
        Class<GetURLsNoAuthApi> apiClass = GetURLsNoAuthApi.class;
        CoroutineDispatcher io = Dispatchers.getIO();
        GetURLsNoAuthApi getURLsNoAuthApi = (GetURLsNoAuthApi) ApiFactory.createApi(apiClass, io, 28);
        GetURLsApi getURLsApi = (GetURLsApi) ApiFactory.createApi(GetURLsApi.class, io, 28);
        GetTytURLsApi getTytURLsApi = (GetTytURLsApi) ApiFactory.createApi(GetTytURLsApi.class, io, 24);
        PingApiImpl pingApi = (PingApiImpl) ApiFactory.createApi(PingApiImpl.class, io, 24);
        LiTVAccountHolderImpl createAccountHolder = createAccountHolder();
        ErrorMapper createPrefs = createPrefs();
        TytPrefUtils createEnvironment = createEnvironment();
        // Non-useTyt GetURLsUseCase needs the no-auth and authenticated URL clients plus
        // TytPrefUtils and the account holder; useTyt GetUrlsUseCase uses its own URL client and
        // PingApiImpl; both get the config and ErrorMapper. The two class names differ only in
        // letter case, so check which one a change targets.
        return !BuildFlags.useTyt ? new GetURLsUseCase(config, getURLsNoAuthApi, getURLsApi, createEnvironment, createAccountHolder, createPrefs) : new GetUrlsUseCase(config, getTytURLsApi, pingApi, createPrefs);
    }

    /**
     * Has no flag branch: it builds AcsBannerUseCaseImpl from TytPrefUtils, the config, and the
     * request handler and listener returned by ServiceLocator's static methods.
     */
    public static AcsBannerUseCaseImpl createAccountService(AppComponent component) {
        TytPrefUtils environment = component.createEnvironment();
        AcsUnitApiRepository loadRequestHandler = ServiceLocator.loadRequestHandler();
        AcsRequestContext loadListener = ServiceLocator.loadListener();
        ILiTVConfig config = (ILiTVConfig) component.module.configProvider.get();
        boolean useTyt = BuildFlags.useTyt;
        return new AcsBannerUseCaseImpl(environment, loadRequestHandler, loadListener, config);
    }

    public static ItemSource createSearchProgramUseCase(AppComponent component) {
        CoroutineDispatcher io = Dispatchers.getIO();
        f_2.d(io);
        ILiTVConfig config = (ILiTVConfig) component.module.configProvider.get();
        SearchProgramApi searchProgramApi = (SearchProgramApi) ApiFactory.createApi(SearchProgramApi.class, io, 28);
        GetContentTypeUseCase contentTypeUseCase = component.createContentTypeRepository();
        ParserConfigU keywordSearchApi = (ParserConfigU) ApiFactory.createApi(ParserConfigU.class, io, 28);
        ParserConfigO contentSearchApi = (ParserConfigO) ApiFactory.createApi(ParserConfigO.class, io, 28);
        // isPhone is checked before useTyt, so a phone build gets ItemFetcher over ParserConfigO
        // even when useTyt is true; otherwise useTyt selects the SearchDispatcher constructor
        // taking config first with keyword and content parser clients, and the remaining case uses
        // the one taking the dispatcher first with the content type use case and SearchProgramApi.
        return BuildFlags.isPhone ? new ItemFetcher(config, io, contentSearchApi) : BuildFlags.useTyt ? new SearchDispatcher(config, io, keywordSearchApi, contentSearchApi) : new SearchDispatcher(io, config, contentTypeUseCase, searchProgramApi);
    }

    public static SearchRepository createSearchByPatternUseCase(AppComponent component) {
        Class<SearchByPatternApi> apiClass = SearchByPatternApi.class;
        CoroutineDispatcher io = Dispatchers.getIO();
        SearchByPatternApi searchByPatternApi = (SearchByPatternApi) ApiFactory.createApi(apiClass, io, 28);
        SearchApi searchApi = (SearchApi) ApiFactory.createApi(SearchApi.class, io, 24);
        ParserConfigU patternSearchApi = (ParserConfigU) ApiFactory.createApi(ParserConfigU.class, io, 28);
        ILiTVConfig config = (ILiTVConfig) component.module.configProvider.get();
        f_2.d(io);
        // useTyt gives TytSearchByPatternUseCase over the ParserConfigU client, otherwise
        // PatternSearchRepositoryImpl over SearchByPatternApi; both take the config and
        // dispatcher, in different argument positions.
        return BuildFlags.useTyt ? new TytSearchByPatternUseCase(config, patternSearchApi, io) : new PatternSearchRepositoryImpl(searchByPatternApi, config, io);
    }

    public static SearchOptionRepository createSearchOptionUseCase(AppComponent component) {
        Class<SearchOptionApi> apiClass = SearchOptionApi.class;
        CoroutineDispatcher io = Dispatchers.getIO();
        SearchOptionApi searchOptionApi = (SearchOptionApi) ApiFactory.createApi(apiClass, io, 28);
        NotificationApiImpl filterOptionApi = (NotificationApiImpl) ApiFactory.createApi(NotificationApiImpl.class, io, 24);
        ILiTVConfig config = (ILiTVConfig) component.module.configProvider.get();
        f_2.d(io);
        // useTyt gives SearchOptionsSource fed by the NotificationApiImpl client, otherwise
        // SearchOptionRemoteSource fed by SearchOptionApi.
        return BuildFlags.useTyt ? new SearchOptionsSource(filterOptionApi, config, io) : new SearchOptionRemoteSource(searchOptionApi, config, io);
    }
}
