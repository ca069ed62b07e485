/*
 * Runs a section fetch on the injected dispatcher. fetch gives the id string and this fetcher to a
 * new SectionsFilterContinuation and starts its invokeSuspend through CoroutineLauncher.runIn with
 * the caller's continuation.
 */
package app.usecase;

import app.content.api.ParserConfigD;
import kotlinx.coroutines.CoroutineDispatcher;
import com.normedex.lib.api.ILiTVConfig;
import kotlin.coroutines.Continuation;
import launcher.CoroutineLauncher;

public final class EpgLineupFetcher implements SectionFetcher {
    public final CoroutineDispatcher dispatcher;
    public final ParserConfigD lineupApi;
    public final LineupLoader2 lineupQuery;
    public final ILiTVConfig config;

    public EpgLineupFetcher(CoroutineDispatcher coroutineScopeProvider, ParserConfigD parserConfig, LineupLoader2 lineupQuery, ILiTVConfig iLiTVConfig) {
        this.dispatcher = coroutineScopeProvider;
        this.lineupApi = parserConfig;
        this.lineupQuery = lineupQuery;
        this.config = iLiTVConfig;
    }

    @Override
    public Object fetch(String str, Continuation continuation) {
        // A new continuation is built per call, so concurrent fetches share no suspension state;
        // lineupApi, lineupQuery and config reach it only through this fetcher.
        return CoroutineLauncher.runIn((scope, cont) -> new SectionsFilterContinuation(str, this).invokeSuspend(cont), this.dispatcher, continuation);
    }
}
