package app.usecase;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.ccc.GetMainContentApi;

import dispatch.Dispatcher;
import scheduling.CoroutineScopeProvider;

/**
 * Holds the main-content API, config and dispatcher. The scope provider passed in is stored as the
 * Dispatcher.
 */
public final class MainContentRepository implements MenuHolder {

    public final GetMainContentApi mainContentApi;
    public final ILiTVConfig config;
    public final Dispatcher dispatcher;

    public MainContentRepository(GetMainContentApi mainContentApi, ILiTVConfig config, CoroutineScopeProvider dispatcher) {
        this.mainContentApi = mainContentApi;
        this.config = config;
        this.dispatcher = dispatcher;
    }
}
