package app.usecase;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.puid.PuidApi;

import dispatch.Dispatcher;
import scheduling.CoroutineScopeProvider;

/**
 * Holds config, PUID API, preferences and dispatcher. The scope provider passed in is stored as
 * the Dispatcher.
 */
public final class PuidRepository implements PuidSource {

    public final ILiTVConfig config;
    public final PuidApi puidApi;
    public final PrefUtils prefs;
    public final Dispatcher dispatcher;

    public PuidRepository(ILiTVConfig config, PuidApi puidApi, PrefUtils prefs, CoroutineScopeProvider dispatcher) {
        this.config = config;
        this.puidApi = puidApi;
        this.prefs = prefs;
        this.dispatcher = dispatcher;
    }
}
