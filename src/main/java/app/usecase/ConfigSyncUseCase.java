/*
 * Loader that runs a GetLiTVConfigUseCase, built around this instance, on the injected dispatcher.
 * It holds the config, preferences, EPG database helper and dispatcher as public fields, and
 * passes itself to that use case.
 */
package app.usecase;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.epg.EpgSQLiteDBHelper;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.Continuation;
import launcher.CoroutineLauncher;

public final class ConfigSyncUseCase implements Loader {
    public final CoroutineDispatcher dispatcher;
    public final EpgSQLiteDBHelper epgDbHelper;
    public final TytPrefUtils store;
    public final ILiTVConfig config;

    public ConfigSyncUseCase(ILiTVConfig config, TytPrefUtils store, EpgSQLiteDBHelper epgDbHelper, CoroutineDispatcher dispatcher){
        this.config = config;
        this.store = store;
        this.epgDbHelper = epgDbHelper;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object load(Continuation continuation) {
        // The scope argument is unused; only the continuation reaches invoke.
        return CoroutineLauncher.runIn(
                (scope, cont) -> new GetLiTVConfigUseCase(this).invoke(cont),
                this.dispatcher,
                continuation);
    }
}
