package app.usecase;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.puid.PuidApi;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds config, PUID API, preferences and dispatcher. The scope provider passed in is stored as
 * the Dispatcher.
 */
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
}
