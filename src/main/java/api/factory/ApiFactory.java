/*
 * Maps a requested API class to a newly constructed object, so callers ask for a type and get a
 * ready instance without naming the class that serves it. The three-argument createApi walks one
 * if-else chain of class comparisons. It builds the matching object, mostly from the shared
 * dispatcher and a boolean taken from the bit with value 4 of an int flag word, and returns it
 * through an unchecked cast to T. The two-argument overload only forwards with the flag word 4. No
 * state is kept between calls, so calls can come in any order and each one yields a separate
 * instance.
 */
package api.factory;

import app.acs.AcsRequestContext;
import app.acs.AcsUnitApiRepository;
import app.acs.ConfigApi;
import app.acs.ConfigApiImpl;
import app.acs.ContentApiImpl;
import app.acs.RemoteApiImpl;
import app.acs.ServiceApi;
import app.acs.ServiceApiImpl;

import app.reflect.JavaTypeUtils;

import kotlinx.coroutines.CoroutineDispatcher;

import app.content.api.ParserConfigC;
import app.content.api.ParserConfigD;
import app.content.api.ParserConfigF;
import app.content.api.ParserConfigJ;
import app.content.api.ParserConfigO;
import app.content.api.ParserConfigR;
import app.content.api.ParserConfigU;
import app.content.api.ParserConfigY;
import app.content.api.ProgramListApi;

import app.cache.ChannelApi;
import app.cache.EpgApi;
import app.cache.MenuApi;
import app.cache.ParserWrapperA;
import app.cache.ParserWrapperB;
import app.cache.ParserWrapperC;
import app.cache.ParserWrapperD;
import app.cache.SearchApi;

import app.metadata.AnalyticsTracker;
import app.metadata.SearchResultParser;

import api.filter.SessionConfig;

import app.watchnext.RecommendApiImpl;

import app.reminder.ReminderApi;
import app.rating.RatingApi;

import app.search2.NotificationApiImpl;

import app.metric.MetricApi;

import app.ads3.VersionApi;
import app.ads3.AdLogRequest;

import app.config.fetch.FetchOptions;

import api.JsonParserHolder;
import api.JsonParserWrapper;
import api.ProgramRequest;
import api.RequestSource;

import data.urls.PingApiImpl;

import app.json.GeoApi;
import app.json.ParentalApi;
import app.json.ParserRef;
import app.json.ParserRefD;
import app.json.ParserRefF;
import app.json.RegionApi;

import com.normedex.lib.api.BaseHttpGetApi;
import com.normedex.lib.api.BaseHttpGetApiImpl;
import com.normedex.lib.api.HeaderAnnotationExampleApi;
import com.normedex.lib.api.HeaderAnnotationExampleApiImpl;
import com.normedex.lib.api.account.AccountServiceLoginApi;
import com.normedex.lib.api.account.AccountServiceLoginApiImpl;
import com.normedex.lib.api.acs.GetAcsMainMenuApi;
import com.normedex.lib.api.acs.GetAcsMainMenuApiImpl;
import com.normedex.lib.api.acs.GetWelcomePageApi;
import com.normedex.lib.api.acs.GetWelcomePageApiImpl;
import com.normedex.lib.api.ad.report.InsertYahooAdLogApi;
import com.normedex.lib.api.ad.report.InsertYahooAdLogApiImpl;
import com.normedex.lib.api.ccc.GetBannerApi;
import com.normedex.lib.api.ccc.GetBannerApiImpl;
import com.normedex.lib.api.ccc.GetBulkSimpleProgramApi;
import com.normedex.lib.api.ccc.GetBulkSimpleProgramApiImpl;
import com.normedex.lib.api.ccc.GetContentTypeApi;
import com.normedex.lib.api.ccc.GetContentTypeApiImpl;
import com.normedex.lib.api.ccc.GetLineupLiteApi;
import com.normedex.lib.api.ccc.GetLineupLiteApiImpl;
import com.normedex.lib.api.ccc.GetMainContentApi;
import com.normedex.lib.api.ccc.GetMainContentApiImpl;
import com.normedex.lib.api.ccc.GetMenuApi;
import com.normedex.lib.api.ccc.GetMenuApiImpl;
import com.normedex.lib.api.ccc.GetProgramInfoApi;
import com.normedex.lib.api.ccc.GetProgramInfoApiImpl;
import com.normedex.lib.api.ccc.GetRelatedProgramApi;
import com.normedex.lib.api.ccc.GetRelatedProgramApiImpl;
import com.normedex.lib.api.ccc.GetSeriesInformationApi;
import com.normedex.lib.api.ccc.GetSeriesInformationApiImpl;
import com.normedex.lib.api.ccc.GetSeriesTreeApi;
import com.normedex.lib.api.ccc.GetSeriesTreeApiImpl;
import com.normedex.lib.api.ccc.GetSimpleProgramBySeriesApi;
import com.normedex.lib.api.ccc.GetSimpleProgramBySeriesApiImpl;
import com.normedex.lib.api.ccc.SearchByPatternApi;
import com.normedex.lib.api.ccc.SearchByPatternApiImpl;
import com.normedex.lib.api.ccc.SearchOptionApi;
import com.normedex.lib.api.ccc.SearchOptionApiImpl;
import com.normedex.lib.api.ccc.SearchProgramApi;
import com.normedex.lib.api.ccc.SearchProgramApiImpl;
import com.normedex.lib.api.chw.CustomerWatchHistoryApi;
import com.normedex.lib.api.chw.CustomerWatchHistoryApiImpl;
import com.normedex.lib.api.clientvar.GetAccountVarApi;
import com.normedex.lib.api.clientvar.GetAccountVarApiImpl;
import com.normedex.lib.api.clientvar.GetGlobalVarNoAuthApi;
import com.normedex.lib.api.clientvar.GetGlobalVarNoAuthApiImpl;
import com.normedex.lib.api.clientvar.SetAccountVarApi;
import com.normedex.lib.api.clientvar.SetAccountVarApiImpl;
import com.normedex.lib.api.config.GetBootstrapApi;
import com.normedex.lib.api.config.GetBootstrapApiImpl;
import com.normedex.lib.api.config.GetConfigNoAuthApi;
import com.normedex.lib.api.config.GetConfigNoAuthApiImpl;
import com.normedex.lib.api.env.DeviceDeleteApi;
import com.normedex.lib.api.env.DeviceDeleteApiImpl;
import com.normedex.lib.api.env.DeviceGetApi;
import com.normedex.lib.api.env.DeviceGetApiImpl;
import com.normedex.lib.api.env.DeviceSetApi;
import com.normedex.lib.api.env.DeviceSetApiImpl;
import com.normedex.lib.api.filter.ContentFilterApi;
import com.normedex.lib.api.filter.ContentFilterApiImpl;
import com.normedex.lib.api.fino.HiNetPPNRecommendJsonApi;
import com.normedex.lib.api.fino.HiNetPPNRecommendJsonApiImpl;
import com.normedex.lib.api.fino.launcher.recommend.LauncherRecommendApi;
import com.normedex.lib.api.fino.launcher.recommend.LauncherRecommendApiImpl;
import com.normedex.lib.api.fino.launcher.watch_next.WatchNextDefaultPicsApi;
import com.normedex.lib.api.fino.launcher.watch_next.WatchNextDefaultPicsApiImpl;
import com.normedex.lib.api.load.GetAdURLsApi;
import com.normedex.lib.api.load.GetAdURLsApiImpl;
import com.normedex.lib.api.load.GetURLsApi;
import com.normedex.lib.api.load.GetURLsApiImpl;
import com.normedex.lib.api.load.GetURLsNoAuthApi;
import com.normedex.lib.api.load.GetURLsNoAuthApiImpl;
import com.normedex.lib.api.puid.PuidApi;
import com.normedex.lib.api.puid.PuidApiImpl;
import com.normedex.lib.api.system_notification.SystemNotificationApi;
import com.normedex.lib.api.system_notification.SystemNotificationApiImpl;
import com.pritedor.lib.api.load.GetTytURLsApi;
import com.pritedor.lib.api.load.GetTytURLsApiImpl;

/**
 * Has only static methods and no fields. Supporting a new API type means adding another branch to
 * the chain in createApi.
 */
public final class ApiFactory {

    /**
     * The warning is suppressed because the result is held as Object and cast to T. cls selects
     * the branch, client is handed to most constructors, and only the bit with value 4 of i is
     * ever read.
     */
    @SuppressWarnings("unchecked")
    public static <T> T createApi(Class<T> cls, CoroutineDispatcher client, int i) {
        // Exactly one branch below assigns this, and the final else throws instead. The return
        // therefore never reads it unassigned, which Java's definite-assignment check requires
        // before the return compiles.
        Object api;
        // Every other bit of i is ignored. For example, i = 4 or i = 5 (binary 101) gives true,
        // while i = 3 (binary 011) or i = 0 gives false. The flag is computed once and reused by
        // each branch that passes it on.
        boolean enabled = (i & 4) != 0;
        // The chain compares cls against one key class at a time, from top to bottom, through
        // JavaTypeUtils.equalsNullSafe, and stops at the first match. A new key therefore goes in
        // as another else-if before the final else. Callers must pass the key class exactly as it
        // is listed here.
        if (JavaTypeUtils.equalsNullSafe(cls, BaseHttpGetApi.class)) {
            // Most branches use this same four-argument shape: the dispatcher, null, the flag from
            // bit 4, and null. The two nulls are the same in every such branch.
            api = new BaseHttpGetApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, HeaderAnnotationExampleApi.class)) {
            api = new HeaderAnnotationExampleApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, CustomerWatchHistoryApi.class)) {
            api = new CustomerWatchHistoryApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, ContentFilterApi.class)) {
            api = new ContentFilterApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, HiNetPPNRecommendJsonApi.class)) {
            api = new HiNetPPNRecommendJsonApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, WatchNextDefaultPicsApi.class)) {
            api = new WatchNextDefaultPicsApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, SystemNotificationApi.class)) {
            api = new SystemNotificationApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, AnalyticsTracker.class)) {
            // The key and the constructed class differ here. Asking for AnalyticsTracker yields a
            // SearchResultParser, which is then returned as T.
            api = new SearchResultParser(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, SessionConfig.class)) {
            // SessionConfig is both the key and the class built, so the caller receives an
            // instance of exactly the requested class.
            api = new SessionConfig(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, RecommendApiImpl.class)) {
            api = new RecommendApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, ReminderApi.class)) {
            // ReminderApi is built from a single null argument, as are RatingApi, MetricApi,
            // JsonParserWrapper and the wrapper and reference branches further down. For all of
            // these, client and the bit-4 flag have no effect on the result.
            api = new ReminderApi(null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, RatingApi.class)) {
            api = new RatingApi(null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, NotificationApiImpl.class)) {
            api = new NotificationApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, MetricApi.class)) {
            api = new MetricApi(null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, FetchOptions.class)) {
            api = new FetchOptions(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, ParserConfigC.class)) {
            api = new ParserConfigC(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, ParserConfigF.class)) {
            api = new ParserConfigF(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, ParserConfigJ.class)) {
            api = new ParserConfigJ(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, ParserConfigO.class)) {
            api = new ParserConfigO(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, ParserConfigR.class)) {
            api = new ParserConfigR(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, ParserConfigU.class)) {
            api = new ParserConfigU(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, ParserConfigD.class)) {
            api = new ParserConfigD(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, JsonParserWrapper.class)) {
            api = new JsonParserWrapper(null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, PingApiImpl.class)) {
            // PingApiImpl is itself the key, as are RecommendApiImpl and NotificationApiImpl
            // above. Callers ask for these implementation classes directly rather than for a
            // separate key type.
            api = new PingApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, AccountServiceLoginApi.class)) {
            api = new AccountServiceLoginApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetAcsMainMenuApi.class)) {
            api = new GetAcsMainMenuApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetWelcomePageApi.class)) {
            api = new GetWelcomePageApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, InsertYahooAdLogApi.class)) {
            api = new InsertYahooAdLogApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetBannerApi.class)) {
            api = new GetBannerApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetBulkSimpleProgramApi.class)) {
            api = new GetBulkSimpleProgramApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetContentTypeApi.class)) {
            api = new GetContentTypeApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetLineupLiteApi.class)) {
            api = new GetLineupLiteApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetMainContentApi.class)) {
            api = new GetMainContentApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetMenuApi.class)) {
            api = new GetMenuApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetProgramInfoApi.class)) {
            api = new GetProgramInfoApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetRelatedProgramApi.class)) {
            api = new GetRelatedProgramApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetSeriesInformationApi.class)) {
            api = new GetSeriesInformationApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetSeriesTreeApi.class)) {
            api = new GetSeriesTreeApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetSimpleProgramBySeriesApi.class)) {
            api = new GetSimpleProgramBySeriesApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, SearchByPatternApi.class)) {
            api = new SearchByPatternApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, SearchOptionApi.class)) {
            api = new SearchOptionApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, SearchProgramApi.class)) {
            api = new SearchProgramApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetAccountVarApi.class)) {
            api = new GetAccountVarApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetGlobalVarNoAuthApi.class)) {
            api = new GetGlobalVarNoAuthApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, SetAccountVarApi.class)) {
            api = new SetAccountVarApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetBootstrapApi.class)) {
            api = new GetBootstrapApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetConfigNoAuthApi.class)) {
            api = new GetConfigNoAuthApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, DeviceDeleteApi.class)) {
            api = new DeviceDeleteApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, DeviceGetApi.class)) {
            api = new DeviceGetApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, DeviceSetApi.class)) {
            api = new DeviceSetApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, LauncherRecommendApi.class)) {
            api = new LauncherRecommendApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetAdURLsApi.class)) {
            api = new GetAdURLsApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetURLsApi.class)) {
            api = new GetURLsApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetURLsNoAuthApi.class)) {
            api = new GetURLsNoAuthApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, PuidApi.class)) {
            api = new PuidApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, AcsRequestContext.class)) {
            // In this group the keys map to differently named classes. AcsRequestContext yields
            // RemoteApiImpl and AcsUnitApiRepository yields ContentApiImpl, while ServiceApi and
            // ConfigApi yield their own Impl classes.
            api = new RemoteApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, ServiceApi.class)) {
            api = new ServiceApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, ConfigApi.class)) {
            api = new ConfigApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, AcsUnitApiRepository.class)) {
            api = new ContentApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, MenuApi.class)) {
            // From here to RegionApi, each key is served by a one-argument object built from null.
            // MenuApi, SearchApi, ChannelApi and EpgApi map to ParserWrapperA, B, C and D in that
            // order.
            api = new ParserWrapperA(null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, SearchApi.class)) {
            api = new ParserWrapperB(null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, ChannelApi.class)) {
            api = new ParserWrapperC(null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, EpgApi.class)) {
            api = new ParserWrapperD(null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, ParentalApi.class)) {
            // ParentalApi, GeoApi and RegionApi map to ParserRef, ParserRefD and ParserRefF
            // respectively, none of which receives the dispatcher or the flag.
            api = new ParserRef(null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GeoApi.class)) {
            api = new ParserRefD(null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, RegionApi.class)) {
            api = new ParserRefF(null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, GetTytURLsApi.class)) {
            // GetTytURLsApi is the only key from the com.pritedor package, and it follows the same
            // client-plus-flag pattern as the com.normedex APIs.
            api = new GetTytURLsApiImpl(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, VersionApi.class)) {
            // VersionApi is served by an AdLogRequest built with the usual dispatcher and flag
            // arguments.
            api = new AdLogRequest(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, ProgramListApi.class)) {
            // ProgramListApi is served by ParserConfigY. It is the one ParserConfig class here
            // that is not requested under its own name; C, F, J, O, R, U and D are each keyed by
            // themselves above.
            api = new ParserConfigY(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, RequestSource.class)) {
            // RequestSource is served by ProgramRequest, again with the dispatcher, the two nulls
            // and the bit-4 flag.
            api = new ProgramRequest(client, null, enabled, null);
        } else if (JavaTypeUtils.equalsNullSafe(cls, JsonParserHolder.class)) {
            // JsonParserHolder is both key and result and, like JsonParserWrapper, takes only a
            // null argument.
            api = new JsonParserHolder(null);
        } else {
            // A class with no branch above ends here, so nothing is returned for it. The exception
            // message does not name the class that was requested, so callers must log cls
            // themselves if they need it.
            throw new IllegalArgumentException("unknown api exception");
        }
        // Because T is erased, this cast always succeeds inside the method. Whether the object
        // actually fits T is checked only where the caller assigns or uses the result, and a
        // mismatch would raise ClassCastException there.
        return (T) api;
    }

    /**
     * createApi with the cache enabled (bit 4 set), as the API implementations default to.
     */
    public static <T> T createApi(Class<T> cls, CoroutineDispatcher client) {
        // Passing 4 sets exactly the bit the three-argument method reads, so enabled is true for
        // every branch that takes the flag. A caller that needs it false must call the
        // three-argument form with that bit clear, for example with 0.
        return createApi(cls, client, 4);
    }
}
