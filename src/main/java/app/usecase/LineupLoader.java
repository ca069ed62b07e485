/*
 * Lineup use case that runs a GetLineupFlow, built around this instance, on the injected
 * dispatcher. It keeps the config, account holder and lineup API as public fields, and passes
 * itself to that flow.
 */
package app.usecase;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.ccc.GetLineupLiteApi;
import com.normedex.lib.domain.account.LiTVAccountHolder;
import com.normedex.lib.domain.account.LiTVAccountHolderImpl;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import launcher.CoroutineLauncher;

public final class LineupLoader implements LineupUseCase{
    public final CoroutineDispatcher dispatcher;
    public final ILiTVConfig config;
    public final LiTVAccountHolder accountHolder;
    public final GetLineupLiteApi lineupApi;

    public LineupLoader(ILiTVConfig config,
                        LiTVAccountHolderImpl accountHolder,
                        CoroutineDispatcher dispatcher,
                        GetLineupLiteApi lineupApi){
        this.config = config;
        // Stored as the LiTVAccountHolder interface, although the constructor requires the Impl
        // class.
        this.accountHolder = accountHolder;
        this.dispatcher = dispatcher;
        this.lineupApi = lineupApi;
    }

    @Override
    public final Object loadLineup(Continuation continuation) {
        return CoroutineLauncher.runIn(
                (scope, cont) -> new GetLineupFlow(this).run(cont),
                this.dispatcher,
                continuation);
    }
}
