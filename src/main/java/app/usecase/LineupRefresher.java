/*
 * Lineup use case that runs a GetLineupLiteFlow, built around this instance, on the injected
 * dispatcher. Its public fields hold the config, the dispatcher and a ServiceApi named store.
 */
package app.usecase;

import com.normedex.lib.api.ILiTVConfig;

import app.acs.ServiceApi;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import launcher.CoroutineLauncher;

public final class LineupRefresher implements LineupUseCase {
    public final CoroutineDispatcher dispatcher;
    public final ILiTVConfig config;
    public final ServiceApi store;

    public LineupRefresher(ILiTVConfig config,
                           CoroutineDispatcher dispatcher,
                           ServiceApi store) {
        this.config = config;
        this.dispatcher = dispatcher;
        this.store = store;
    }

    @Override
    public final Object loadLineup(Continuation continuation) {
        return CoroutineLauncher.runIn(
                (scope, cont) -> new GetLineupLiteFlow(this).run(cont),
                this.dispatcher,
                continuation);
    }
}
