/*
 * Builds one view model per call to get(), choosing which one from the index fixed at
 * construction, and ProviderModule creates one instance for each index from 0 to 21 and keys it by
 * class name. Each case gathers its dependencies at call time from several places: create methods
 * on the AppComponent held in module, static AppComponent helpers that take module, ServiceLocator
 * loaders, network clients from ApiFactory on the IO dispatcher, and config from an AppModule's
 * configProvider. BuildFlags chooses between alternative implementations in cases 5, 17 and 21.
 * Any other index fails with an AssertionError.
 */
package app.core;

import android.content.Context;

import api.factory.ApiFactory;
import api.filter.FilterSearchRepository;
import api.filter.SessionConfig;

import app.acs.AcsRequestContext;
import app.acs.AcsUnitApiRepository;
import app.acs.ConfigApi;

import app.bookmark.BookmarkRepository;

import app.content.api.ParserConfigC;
import app.content.api.ParserConfigD;
import app.content.api.ParserConfigF;
import app.content.api.ParserConfigR;

import kotlinx.coroutines.Dispatchers;

import app.provider.ValueProvider;

import app.json.GeoApi;
import app.json.ParentalApi;
import app.json.RegionApi;

import app.metric.MetricApi;

import app.bulletin.BulletinUrlBuilder;

import app.rating.RatingApi;

import app.reminder.ReminderApi;

import kotlinx.coroutines.CoroutineDispatcher;

import app.search.HistoryStore;
import app.search.RecentSearchStore;
import app.search.SearchOptionRepository;

import app.services.BuildFlags;
import app.services.ServiceLocator;

import app.update.AppUpdateUseCaseImpl;

import api.RequestSource;

import app.usecase.AdLoader;
import app.usecase.AdUseCase;
import app.usecase.CategoryQuery;
import app.usecase.ChannelDetailFetcher;
import app.usecase.TytPrefUtils;
import app.usecase.DownloadDatabaseUseCase;
import app.usecase.Loader;
import app.usecase.EpgLineupFetcher;
import app.usecase.GetContentTypeUseCase;
import app.usecase.GetMobileProgramInfoUseCase;
import app.usecase.GetMobileSeriesTreeUseCase;
import app.usecase.GetVodRecommendUseCase;
import app.usecase.LineupLoader2;
import app.usecase.MainContentRepository;
import app.usecase.MainMenuUseCase;
import app.usecase.MenuRepository;
import app.usecase.OfiiiCdiContentMenu;
import app.usecase.PuidRepository;
import app.usecase.RelatedProgramSource;
import app.usecase.EpgScheduleQueryUseCase;
import app.usecase.SearchProgramHolder;
import app.usecase.SectionFetcher;
import app.usecase.SectionsUseCase;
import app.usecase.WelcomePageAdUseCase;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.JsonParserGsonImpl;
import com.normedex.lib.api.acs.GetAcsMainMenuApi;
import com.normedex.lib.api.acs.GetWelcomePageApi;
import com.normedex.lib.api.ccc.GetMainContentApi;
import com.normedex.lib.api.ccc.GetMenuApi;
import com.normedex.lib.api.ccc.SearchProgramApi;
import com.normedex.lib.api.ccc.repo.SearchProgramLocalApiPrefImpl;
import com.normedex.lib.api.ccc.repo.SearchProgramRepository;
import com.normedex.lib.api.env.DeviceDeleteApi;
import com.normedex.lib.api.env.DeviceGetApi;
import com.normedex.lib.api.env.DeviceSetApi;
import com.normedex.lib.api.fino.HiNetPPNRecommendJsonApi;
import com.normedex.lib.domain.use_case.user.fav_ch.FavoriteChannelUseCase;
import com.normedex.lib.domain.use_case.user.fav_vod.FavoriteVodUseCase;

import devenv.DeviceEnvUseCase;
import devenv.LiTvDeviceEnvUseCase;
import devenv.TytDeviceEnvUseCase;

public final class ServiceProvider implements ValueProvider {
  /**
   * The AppModule passed in; cases read config from its configProvider, and case 20 also reads its
   * ruleProvider.
   */
  public final AppModule component;

  /**
   * The AppComponent passed in, which supplies most dependencies through its create methods. Its
   * own module field is a second route to an AppModule, used by cases 5, 11, 13, 17, 20 and 21.
   */
  public final AppComponent module;

  /**
   * Selects the switch case in get(), and only the values 0 to 21 produce a view model.
   */
  public final int index;

  public ServiceProvider(AppModule component, AppComponent module, int index) {
    this.component = component;
    this.module = module;
    this.index = index;
  }

  @Override
  public final Object get() {
    // Each case constructs a new object, so two calls with the same index return two separate view
    // models.
    switch (index) {
      case 0: // app.epg.ui.FavoriteChannelViewModelBase
      return new app.epg.ui.FavoriteChannelViewModelBase(AppComponent.createEpgUseCase(module), module.createPrefs());

      case 1: // app.epg.ui.FavoriteChannelViewModel
      return new app.epg.ui.FavoriteChannelViewModel(module.createFavoriteChannelUseCase(), module.createScheduleRepository(), (ILiTVConfig) component.configProvider.get(), module.createPrefs());

      case 2: { // app.epg.ui.LineupViewModel
        // The dependencies are gathered into locals first, so these factory calls run in this
        // order before the constructor receives them along with prefs.
        LineupLoader2 lineupRepository = module.createLineupRepository();
        CategoryQuery categoryRepository = module.createCategoryRepository();
        EpgScheduleQueryUseCase scheduleRepository = module.createScheduleRepository();
        ILiTVConfig config = (ILiTVConfig) component.configProvider.get();
        FavoriteChannelUseCase favoriteChannelUseCase = module.createFavoriteChannelUseCase();
        AppComponent.createEpgUseCase(module);
        return new app.epg.ui.LineupViewModel(lineupRepository, categoryRepository, scheduleRepository, config, favoriteChannelUseCase, module.createPrefs());
      }

      case 3: // app.epg.ui.CategoryScheduleViewModel
      return new app.epg.ui.CategoryScheduleViewModel(AppComponent.createEpgUseCase(module), new com.normedex.lib.api.epg.query.EpgRuleUtils(), module.createPrefs());

      case 4: // app.channel.ChannelViewModel
      return new app.channel.ChannelViewModel((ILiTVConfig) component.configProvider.get(), module.createPrefs(), module.createEnvironment(), module.createCategoryRepository(), module.createScheduleRepository(), module.createLineupRepository(), module.createFavoriteChannelUseCase(), AppComponent.createEpgUseCase(module), AppComponent.createAccountService(module));

      case 5: { // app.debug.DebugViewModel
        // This case reads config through module.module instead of component.configProvider.
        ILiTVConfig config = (ILiTVConfig) module.module.configProvider.get();
        // One IO dispatcher is shared by every client built in this case.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        DeviceGetApi deviceGetApi = (DeviceGetApi) ApiFactory.createApi(DeviceGetApi.class, dispatcher, 24);
        DeviceSetApi deviceSetApi = (DeviceSetApi) ApiFactory.createApi(DeviceSetApi.class, dispatcher, 24);
        DeviceDeleteApi deviceDeleteApi = (DeviceDeleteApi) ApiFactory.createApi(DeviceDeleteApi.class, dispatcher, 24);
        ApiFactory.createApi(GeoApi.class, dispatcher, 24);
        ApiFactory.createApi(RegionApi.class, dispatcher, 24);
        ApiFactory.createApi(ParentalApi.class, dispatcher, 24);
        RequestSource tytDeviceApi = (RequestSource) ApiFactory.createApi(RequestSource.class, dispatcher, 28);
        // When BuildFlags.isTyt is set, the environment use case works through the RequestSource
        // client, and otherwise it uses the get, set and delete device clients. All four clients
        // are built before the choice, whichever branch runs.
        DeviceEnvUseCase deviceEnvUseCase = BuildFlags.isTyt ? new TytDeviceEnvUseCase(tytDeviceApi, config) : new LiTvDeviceEnvUseCase(deviceGetApi, deviceSetApi, deviceDeleteApi, config);
        return new app.debug.DebugViewModel(deviceEnvUseCase, module.createPrefs());
      }

      case 6: // app.filter3.FilterContentViewModel
      // This view model gets a new FilterSearchRepository made here rather than one obtained from
      // module.
      return new app.filter3.FilterContentViewModel(new FilterSearchRepository(), (ILiTVConfig) component.configProvider.get(), module.createPrefs());

      case 7: // app.filter2.FilterTabFragment
      // The SessionConfig client is created on the IO dispatcher and passed straight to the
      // constructor along with config and prefs.
      return new app.filter2.FilterTabFragment((SessionConfig) ApiFactory.createApi(SessionConfig.class, Dispatchers.getIO(), 24), (ILiTVConfig) component.configProvider.get(), module.createPrefs());

      case 8: // app.library.favorite.BookmarkViewModel
      module.createEnvironment();
      // The decoder comes from ServiceLocator, and the favorite VOD use case comes from a static
      // AppComponent helper given module.
      return new app.library.favorite.BookmarkViewModel(module.createBookmarkUseCase(), AppComponent.createFavoriteVodUseCase(module), ServiceLocator.loadDecoder(), (ILiTVConfig) component.configProvider.get(), module.createPrefs());

      case 9: // app.library.favorite.FavoriteChannelViewModel
      module.createEnvironment();
      return new app.library.favorite.FavoriteChannelViewModel(module.createFavoriteChannelUseCase(), module.createLineupRepository(), module.createScheduleRepository(), (ILiTVConfig) component.configProvider.get(), module.createPrefs());

      case 10: // app.library.favorite.LibraryFavoriteViewModel
      module.createEnvironment();
      return new app.library.favorite.LibraryFavoriteViewModel(AppComponent.createFavoriteVodUseCase(module), ServiceLocator.loadDecoder(), (ILiTVConfig) component.configProvider.get(), module.createPrefs());

      case 11: // app.main.MainViewModel
      // The content menu wraps a ParserConfigC client and reads its config through module.module,
      // while the account service comes from a static AppComponent helper.
      return new app.main.MainViewModel(new OfiiiCdiContentMenu((ParserConfigC) ApiFactory.createApi(ParserConfigC.class, Dispatchers.getIO(), 28), (ILiTVConfig) module.module.configProvider.get()), AppComponent.createAccountService(module), module.createPrefs());

      case 12: // app.c2.movie.MovieViewModel
      AppComponent.createSearchProgramUseCase(module);
      module.createScheduleRepository();
      module.createLineupRepository();
      ApiFactory.createApi(RatingApi.class, Dispatchers.getIO(), 24);
      ApiFactory.createApi(ReminderApi.class, Dispatchers.getIO(), 24);
      module.createEnvironment();
      ServiceLocator.loadRequestHandler();
      ServiceLocator.loadListener();
      module.createBookmarkUseCase();
      return new app.c2.movie.MovieViewModel(AppComponent.createFavoriteVodUseCase(module), (ILiTVConfig) component.configProvider.get(), module.createPrefs());

      // The history store is built before the view model.
      case 13: { // app.search3.SearchViewModel
        TytPrefUtils environment = module.createEnvironment();
        ILiTVConfig config = (ILiTVConfig) module.module.configProvider.get();
        // Both flags keep the history in the same environment repository.
        HistoryStore historyStore = new RecentSearchStore(environment);
        // The search option use case, the pattern search use case and the account service each
        // come from static AppComponent helpers that take module.
        return new app.search3.SearchViewModel(historyStore, AppComponent.createSearchOptionUseCase(module), AppComponent.createSearchByPatternUseCase(module), AppComponent.createAccountService(module), module.createPrefs());
      }

      case 14: // app.section.SectionViewModel
      // SectionViewModel combines the search program use case with the schedule and lineup
      // repositories, config and prefs.
      return new app.section.SectionViewModel(AppComponent.createSearchProgramUseCase(module), module.createScheduleRepository(), module.createLineupRepository(), (ILiTVConfig) component.configProvider.get(), module.createPrefs());

      case 15: // app.legal.SettingViewModel
      // The settings view model draws on the environment and the M3u8 use case from module.
      return new app.legal.SettingViewModel(module.createEnvironment(), module.createM3u8UseCase(), (ILiTVConfig) component.configProvider.get(), module.createPrefs());

      case 16: // app.subject.filter.SubjectFilterViewModel2
      // As in case 6, this view model gets its own new FilterSearchRepository, here together with
      // a decoder from ServiceLocator.
      return new app.subject.filter.SubjectFilterViewModel2((ILiTVConfig) component.configProvider.get(), ServiceLocator.loadDecoder(), new FilterSearchRepository(), module.createPrefs());

      case 17: { // app.topic.TopicSectionsViewModel
        // The schedule and lineup repositories built here are the ones handed to the view model at
        // the end. The lineup repository used by the section fetchers comes from a later, separate
        // call.
        EpgScheduleQueryUseCase scheduleRepository = module.createScheduleRepository();
        LineupLoader2 lineupRepository = module.createLineupRepository();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        ApiFactory.createApi(RatingApi.class, dispatcher, 24);
        com.bumptech.glide.f_2.d(dispatcher);
        ApiFactory.createApi(MetricApi.class, dispatcher, 28);
        // The ParserConfigD client feeds both ChannelDetailFetcher and EpgLineupFetcher below.
        ParserConfigD parserConfigD = (ParserConfigD) ApiFactory.createApi(ParserConfigD.class, dispatcher, 28);
        // Each consumer below reads its config with its own configProvider.get() call on the
        // AppModule reached through module.
        AppModule appModule = module.module;
        ILiTVConfig config = (ILiTVConfig) appModule.configProvider.get();
        ILiTVConfig menuConfig = (ILiTVConfig) appModule.configProvider.get();
        GetAcsMainMenuApi acsMainMenuApi = (GetAcsMainMenuApi) ApiFactory.createApi(GetAcsMainMenuApi.class, dispatcher, 28);
        // MainMenuUseCase gets a content type repository from one createContentTypeRepository
        // call, and the next line makes a second call for SectionsUseCase.
        MainMenuUseCase mainMenuUseCase = new MainMenuUseCase(menuConfig, acsMainMenuApi, module.createContentTypeRepository());
        GetContentTypeUseCase contentTypeUseCase = module.createContentTypeRepository();
        GetMainContentApi mainContentApi = (GetMainContentApi) ApiFactory.createApi(GetMainContentApi.class, dispatcher, 28);
        MainContentRepository mainContentRepository = new MainContentRepository(mainContentApi, (ILiTVConfig) appModule.configProvider.get(), dispatcher);
        Context context = appModule.contextHolder.context;
        com.bumptech.glide.f_2.d(context);
        // The local search store is built from the app context and a Gson-based parser, and
        // SearchProgramRepository pairs it with the remote SearchProgramApi client.
        SearchProgramLocalApiPrefImpl searchProgramLocalApi = new SearchProgramLocalApiPrefImpl(context, new JsonParserGsonImpl());
        SearchProgramApi searchProgramApi = (SearchProgramApi) ApiFactory.createApi(SearchProgramApi.class, dispatcher, 28);
        SearchProgramRepository searchProgramRepository = new SearchProgramRepository(searchProgramLocalApi, searchProgramApi);
        SearchProgramHolder searchProgramHolder = new SearchProgramHolder(searchProgramRepository, (ILiTVConfig) appModule.configProvider.get(), dispatcher);
        GetVodRecommendUseCase vodRecommendUseCase = new GetVodRecommendUseCase((HiNetPPNRecommendJsonApi) ApiFactory.createApi(HiNetPPNRecommendJsonApi.class, dispatcher, 28));
        GetMenuApi menuApi = (GetMenuApi) ApiFactory.createApi(GetMenuApi.class, dispatcher, 28);
        MenuRepository menuRepository = new MenuRepository(menuApi, (ILiTVConfig) appModule.configProvider.get(), dispatcher);
        FavoriteChannelUseCase favoriteChannelUseCase = module.createFavoriteChannelUseCase();
        module.createEnvironment();
        LineupLoader2 sectionLineupRepository = module.createLineupRepository();
        // isChannelDetail is checked first, so ChannelDetailFetcher wins when both flags are set,
        // and isTyt alone gives EpgLineupFetcher. With neither flag set, SectionsUseCase combines
        // the menu, content, search, recommendation, lineup and favorite dependencies built above,
        // which are all built whatever the flags are.
        SectionFetcher sectionFetcher = BuildFlags.isChannelDetail ? new ChannelDetailFetcher(parserConfigD, config, dispatcher)
            : BuildFlags.isTyt ? new EpgLineupFetcher(dispatcher, parserConfigD, sectionLineupRepository, config)
            : new SectionsUseCase(dispatcher, config, mainMenuUseCase, contentTypeUseCase, mainContentRepository, searchProgramHolder, vodRecommendUseCase, menuRepository, sectionLineupRepository, favoriteChannelUseCase);
        // The view model's own config comes from component.configProvider rather than from the
        // AppModule used for the fetchers.
        return new app.topic.TopicSectionsViewModel(scheduleRepository, lineupRepository, sectionFetcher, module.createBookmarkUseCase(), AppComponent.createFavoriteVodUseCase(module), AppComponent.createAccountService(module), (ILiTVConfig) component.configProvider.get(), module.createPrefs());
      }

      case 18: // app.vod2.ContentViewModel
      // ContentViewModel takes only the related-program source from a static AppComponent helper
      // and prefs.
      return new app.vod2.ContentViewModel(AppComponent.createRelatedProgramUseCase(module), module.createPrefs());

      case 19: // app.vod2.SimpleViewModel
      // SimpleViewModel depends on prefs alone.
      return new app.vod2.SimpleViewModel(module.createPrefs());

      case 20: { // app.vod.VodViewModel
        component.ruleProvider.get();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // One IO dispatcher serves the ParserConfigF, ConfigApi and ParserConfigR clients in this
        // case.
        ParserConfigF parserConfigF = (ParserConfigF) ApiFactory.createApi(ParserConfigF.class, dispatcher, 28);
        BookmarkRepository bookmarkUseCase = module.createBookmarkUseCase();
        module.createPrefs();
        ConfigApi configApi = (ConfigApi) ApiFactory.createApi(ConfigApi.class, dispatcher, 24);
        AppModule appModule = module.module;
        // Program info combines the ParserConfigF client, the bookmark repository from above,
        // ConfigApi and config. The view model itself gets a bookmark repository from a separate
        // createBookmarkUseCase call.
        GetMobileProgramInfoUseCase programInfoUseCase = new GetMobileProgramInfoUseCase(parserConfigF, bookmarkUseCase, configApi, (ILiTVConfig) appModule.configProvider.get());
        ParserConfigR parserConfigR = (ParserConfigR) ApiFactory.createApi(ParserConfigR.class, dispatcher, 28);
        // The series tree use case pairs config with the ParserConfigR client.
        GetMobileSeriesTreeUseCase seriesTreeUseCase = new GetMobileSeriesTreeUseCase((ILiTVConfig) appModule.configProvider.get(), parserConfigR);
        RelatedProgramSource relatedProgramSource = AppComponent.createRelatedProgramUseCase(module);
        FavoriteVodUseCase favoriteVodUseCase = AppComponent.createFavoriteVodUseCase(module);
        TytPrefUtils environment = module.createEnvironment();
        SearchOptionRepository searchOptionUseCase = AppComponent.createSearchOptionUseCase(module);
        ServiceLocator.loadRequestHandler();
        ServiceLocator.loadListener();
        // The constructor takes thirteen arguments in a fixed order, with prefs from module
        // twelfth and config from component last.
        return new app.vod.VodViewModel(programInfoUseCase, seriesTreeUseCase, relatedProgramSource, favoriteVodUseCase, environment, searchOptionUseCase, module.createBookmarkUseCase(), AppComponent.createSearchByPatternUseCase(module), AppComponent.createAccountService(module), ServiceLocator.loadDecoder(), new FilterSearchRepository(), module.createPrefs(), (ILiTVConfig) component.configProvider.get());
      }

      case 21: { // app.welcome.WelcomeViewModel
        BulletinUrlBuilder systemNotificationUseCase = AppComponent.createSystemNotificationUseCase(module);
        AppModule appModule = module.module;
        ILiTVConfig config = (ILiTVConfig) appModule.configProvider.get();
        TytPrefUtils environment = module.createEnvironment();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        GetWelcomePageApi welcomePageApi = (GetWelcomePageApi) ApiFactory.createApi(GetWelcomePageApi.class, dispatcher, 24);
        AcsUnitApiRepository requestHandler = ServiceLocator.loadRequestHandler();
        AcsRequestContext listener = ServiceLocator.loadListener();
        com.bumptech.glide.f_2.d(dispatcher);
        // BuildFlags.isTyt selects AdLoader, which uses the ServiceLocator request handler and
        // listener, and otherwise WelcomePageAdUseCase fetches through GetWelcomePageApi. The
        // inputs for both branches are built before the check.
        AdUseCase welcomePageAdUseCase = BuildFlags.isTyt ? new AdLoader(config, environment, requestHandler, listener, dispatcher) : new WelcomePageAdUseCase(config, environment, welcomePageApi, dispatcher);
        Loader searchRepository = module.createSearchRepository();
        PuidRepository puidRepository = module.createPuidRepository();
        DownloadDatabaseUseCase epgDownloader = module.createEpgDownloader();
        Context context = appModule.contextHolder.context;
        com.bumptech.glide.f_2.d(context);
        // This view model gets its own local search store, built from the app context and a
        // Gson-based parser.
        SearchProgramLocalApiPrefImpl searchProgramLocalApi = new SearchProgramLocalApiPrefImpl(context, new JsonParserGsonImpl());
        BookmarkRepository bookmarkUseCase = module.createBookmarkUseCase();
        // welcomeConfig comes from component.configProvider, while the other config reads in this
        // case go through the AppModule reached via module.
        ILiTVConfig welcomeConfig = (ILiTVConfig) component.configProvider.get();
        Context settingsContext = appModule.contextHolder.context;
        com.bumptech.glide.f_2.d(settingsContext);
        // The app update use case is built per view model from the app context and the current config.
        AppUpdateUseCaseImpl localSettings = new AppUpdateUseCaseImpl(settingsContext, (ILiTVConfig) appModule.configProvider.get());
        module.createEnvironment();
        // Ten arguments reach the constructor in this order, ending with prefs from module.
        return new app.welcome.WelcomeViewModel(systemNotificationUseCase, welcomePageAdUseCase, searchRepository, puidRepository, epgDownloader, searchProgramLocalApi, bookmarkUseCase, welcomeConfig, localSettings, module.createPrefs());
      }

      // Any index outside 0 to 21 ends here, and the AssertionError carries that index.
      default: throw new AssertionError(index);
    }
  }
}
