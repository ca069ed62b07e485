/*
 * Ad use case that runs its two ad loads on the injected dispatcher. loadWelcomeAd runs a
 * NoOpCoroutine, and loadPlayAd runs a WelcomePageBannerFlow built around this instance. The
 * public fields hold the config, preferences and two ACS dependencies, plus an AdFactory, a Gson
 * and a ServiceFactory that the constructor creates itself.
 */
package app.usecase;

import com.google.gson.Gson;
import com.normedex.lib.api.ILiTVConfig;

import app.acs.AcsRequestContext;
import app.acs.AcsUnitApiRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.Continuation;
import launcher.CoroutineLauncher;

public final class AdLoader implements AdUseCase {
    public final CoroutineDispatcher dispatcher;
    public final TytPrefUtils store;
    public final ILiTVConfig config;
    public final AcsUnitApiRepository welcomeApi;
    public final AcsRequestContext playApi;

    public final AdFactory converter;
    public final Gson gson;
    public final ServiceFactory factory;

    public AdLoader(ILiTVConfig config, TytPrefUtils store, AcsUnitApiRepository welcomeApi, AcsRequestContext playApi, CoroutineDispatcher dispatcher){
        this.config = config;
        this.store = store;
        this.welcomeApi = welcomeApi;
        this.playApi = playApi;
        this.dispatcher = dispatcher;
        this.converter = new AdFactory();
        this.gson = new Gson();
        // Type 0, so invoking this factory returns the current time in milliseconds.
        this.factory = new ServiceFactory(0);
    }

    @Override
    public final Object loadWelcomeAd(Continuation continuation){
        // The NoOpCoroutine run here loads nothing and returns null.
        return CoroutineLauncher.runOn(new NoOpCoroutine(2, (Continuation) null), this.dispatcher, continuation);
    }

    @Override
    public final Object loadPlayAd(Continuation continuation) {
        return CoroutineLauncher.runIn(
                (scope, cont) -> new WelcomePageBannerFlow(this).run(cont),
                this.dispatcher,
                continuation);
    }
}
