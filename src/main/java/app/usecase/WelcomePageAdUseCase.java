/*
 * Ad use case that serves the welcome-page ad from locally stored data and decides, per ad,
 * whether the current user should see it. loadWelcomeAd runs a WelcomeAdCoroutine on the injected
 * dispatcher, and loadPlayAd runs a WelcomePageAdFlow built around this instance. The coroutine
 * reads preferences through userState, parses with gson and calls back into filterByUser.
 */
package app.usecase;

import com.google.gson.Gson;
import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.acs.GetWelcomePageApi;
import com.normedex.lib.utils.Log;

import app.ads2.Ad2;
import app.reflect.JavaTypeUtils;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.Continuation;
import launcher.CoroutineLauncher;

public final class WelcomePageAdUseCase implements AdUseCase {
    public final ILiTVConfig config;
    public final TytPrefUtils userState;
    public final GetWelcomePageApi welcomePageApi;
    public final CoroutineDispatcher dispatcher;
    public final AdFactory adConverter;
    public final Gson gson;

    public WelcomePageAdUseCase(ILiTVConfig config, TytPrefUtils userState,
                                GetWelcomePageApi welcomePageApi,
                                CoroutineDispatcher dispatcher) {
        this.config = config;
        this.userState = userState;
        this.welcomePageApi = welcomePageApi;
        this.dispatcher = dispatcher;
        this.adConverter = new AdFactory();
        // Used by WelcomeAdCoroutine to parse the cached ad JSON.
        this.gson = new Gson();
    }

    // 依廣告的 users 設定與使用者是否需播廣告，決定是否播放此廣告
    public static final Ad2 filterByUser(WelcomePageAdUseCase useCase, Ad2 ad) {
        // Ads whose users value is "All" are always kept, whatever the user's flag.
        if (JavaTypeUtils.areEqual(ad.getUsers(), "All")) {
            Log.debug("GetWelcomePageAdObjUseCase", "adObj.users == LiAdsLogicUtils.USERS_CASE_All, playAd");
        } else {
            TytPrefUtils userState = useCase.userState;
            // Users with the play-ad flag off get only "Pay" ads, and users with it on get only
            // "Free" ads. For example, users "Pay" with the flag on reaches the else branch and is
            // dropped.
            if (!userState.isPlayAdForLiTV()) {
                if (JavaTypeUtils.areEqual(ad.getUsers(), "Pay")) {
                    Log.debug("GetWelcomePageAdObjUseCase",
                            "adObj.users ==  " + ad.getUsers() + ", && isPlayAdForLiTV = " + userState.isPlayAdForLiTV() + ", playAd");
                    return ad;
                }
                Log.error("GetWelcomePageAdObjUseCase",
                        "adObj.users ==  " + ad.getUsers() + ", && isPlayAdForLiTV = " + userState.isPlayAdForLiTV() + ". ignore ad");
            } else {
                if (JavaTypeUtils.areEqual(ad.getUsers(), "Free")) {
                    Log.debug("GetWelcomePageAdObjUseCase",
                            "adObj.users == " + ad.getUsers() + ", && isPlayAdForLiTV = " + userState.isPlayAdForLiTV() + ", playAd");
                    return ad;
                }
                Log.debug("GetWelcomePageAdObjUseCase",
                        "adObj.users == " + ad.getUsers() + ", && isPlayAdForLiTV = " + userState.isPlayAdForLiTV() + ", ignore ad");
            }
            // Any other users value ends here, and the ad is discarded.
            ad = null;
        }
        return ad;
    }

    @Override
    public final Object loadWelcomeAd(Continuation continuation) {
        return CoroutineLauncher.runOn(new WelcomeAdCoroutine(this, null), this.dispatcher, continuation);
    }

    @Override
    public final Object loadPlayAd(Continuation continuation) {
        // The scope argument is unused; the flow receives only the continuation.
        return CoroutineLauncher.runIn((scope, cont) -> new WelcomePageAdFlow(this).run(cont), this.dispatcher, continuation);
    }
}
