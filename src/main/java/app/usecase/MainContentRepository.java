/*
 * Holds the main-content API client, the app config and a coroutine dispatcher as final fields,
 * all set once in the constructor.
 */
package app.usecase;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.ccc.GetMainContentApi;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MainContentRepository {

    public final GetMainContentApi mainContentApi;
    public final ILiTVConfig config;
    public final CoroutineDispatcher dispatcher;

    public MainContentRepository(GetMainContentApi mainContentApi, ILiTVConfig config, CoroutineDispatcher dispatcher) {
        this.mainContentApi = mainContentApi;
        this.config = config;
        this.dispatcher = dispatcher;
    }
}
