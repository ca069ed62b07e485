/*
 * Suspend block that loads the welcome-page ad cached in preferences. It first copies the stored
 * puid and ad log service URL into the config. It then reads the stored welcome ad JSON, parses it
 * with the use case's Gson and maps it through AdFactory. The mapped ad goes through
 * WelcomePageAdUseCase.filterByUser. The result is the ad, or null when nothing is stored, mapping
 * yields null, or the user filter rejects it.
 */
package app.usecase;

import android.content.SharedPreferences;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.ad.obj.AdObjectDTO;
import com.normedex.lib.utils.Log;

import java.lang.reflect.Type;

import app.ads2.Ad2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class WelcomeAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WelcomePageAdUseCase useCase;

    public WelcomeAdCoroutine(WelcomePageAdUseCase welcomePageAdUseCase, Continuation continuation) {
        super(2, continuation);
        this.useCase = welcomePageAdUseCase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WelcomeAdCoroutine(this.useCase, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a fresh instance created for the given continuation, so the
        // captured use case is its only state.
        return ((WelcomeAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        WelcomePageAdUseCase useCase = this.useCase;
        SharedPreferences prefs = useCase.userState.storage.preferences;
        String welcomeAdJson = "";
        String puid = prefs.getString("com.normedex.tyt.pref.puid", "");
        // A null stored value is treated like a missing one, so the config always receives a
        // non-null puid; the ad log URL below gets the same handling.
        if (puid == null) {
            puid = "";
        }
        ILiTVConfig config = useCase.config;
        config.updatePuid(puid);
        TytPrefUtils userState = useCase.userState;
        String adLogUrl = userState.storage.preferences.getString("com.normedex.tyt.pref.ad_log_service_url", "");
        if (adLogUrl == null) {
            adLogUrl = "";
        }
        Log.warn("AdReport", "update local puid = " + puid + ", localAdLogURL = " + adLogUrl);
        config.setLastAdLogServiceURLForLocalWelcomePageAdLog(adLogUrl);
        String storedAd = userState.storage.preferences.getString("com.normedex.tyt.pref.welcome.ad", "");
        if (storedAd != null) {
            welcomeAdJson = storedAd;
        }
        // An empty string means no ad is cached, so parsing is skipped and null returned.
        if (welcomeAdJson.length() != 0) {
            Type type = new AdObjectTypeToken().getType();
            // The TypeToken supplies the target type for Gson; malformed JSON throws out of the
            // coroutine.
            AdObjectDTO dto = (AdObjectDTO) useCase.gson.fromJson(welcomeAdJson, type);
            Ad2 ad = AdFactory.mapAdObject(dto);
            if (ad != null) {
                Log.info("GetWelcomePageAdObjUseCase", "adObj.users = " + ad.getUsers() + ", isPlayAdForLiTV = " + userState.isPlayAdForLiTV());
                // The filter can still turn a parsed ad into null, depending on the ad's users
                // value and the user's play-ad flag.
                return WelcomePageAdUseCase.filterByUser(useCase, ad);
            }
        }
        return null;
    }
}
