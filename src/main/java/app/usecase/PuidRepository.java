/*
 * Supplies PuidSource by running a puid update on the injected dispatcher. Each invoke builds a
 * new UpdatePuidUseCase from the same API, config and preferences and returns whatever
 * CoroutineLauncher.runIn produces, so no use-case state carries over between calls.
 */
package app.usecase;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.puid.PuidApi;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.Continuation;
import launcher.CoroutineLauncher;

public final class PuidRepository implements PuidSource {

    public final ILiTVConfig config;
    public final PuidApi puidApi;
    public final TytPrefUtils prefs;
    public final CoroutineDispatcher dispatcher;

    public PuidRepository(ILiTVConfig config, PuidApi puidApi, TytPrefUtils prefs, CoroutineDispatcher dispatcher) {
        this.config = config;
        this.puidApi = puidApi;
        this.prefs = prefs;
        this.dispatcher = dispatcher;
    }

    @Override
    public Object invoke(Continuation continuation) {
        // The remote puid is fetched on the dispatcher; see UpdatePuidUseCase.
        return CoroutineLauncher.runIn((scope, cont) -> new UpdatePuidUseCase(puidApi, config, prefs).updatePuid(cont), dispatcher, continuation);
    }
}
