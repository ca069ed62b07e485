/*
 * Loader that runs an InitConfigFlow, built around this instance, on the injected dispatcher. It
 * holds the config, preferences, EPG database helper and dispatcher, plus an ActionHandler that it
 * creates around itself.
 */
package app.usecase;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.epg.EpgSQLiteDBHelper;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.Continuation;
import app.handlers.ActionHandler;
import launcher.CoroutineLauncher;

public final class EpgUpdateUseCase implements Loader {
    public final ActionHandler listener;
    public final EpgSQLiteDBHelper epgDbHelper;
    public final TytPrefUtils store;
    public final ILiTVConfig config;
    public final CoroutineDispatcher dispatcher;

    public EpgUpdateUseCase(ILiTVConfig config, TytPrefUtils store, EpgSQLiteDBHelper epgDbHelper, CoroutineDispatcher dispatcher){
        this.config = config;
        this.store = store;
        this.epgDbHelper = epgDbHelper;
        this.dispatcher = dispatcher;
        // Built last, so every other field is already assigned when the handler receives this.
        this.listener = new ActionHandler(this, 2);
    }

    @Override
    public final Object load(Continuation continuation) {
        return CoroutineLauncher.runIn((scope, cont) -> new InitConfigFlow(this).run(cont),
                this.dispatcher,
                continuation);
    }
}
