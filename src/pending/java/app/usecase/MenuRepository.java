package app.usecase;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.ccc.GetMenuApi;

import dispatch.Dispatcher;
import scheduling.CoroutineScopeProvider;

/**
 * Holds the menu API, config and dispatcher. The scope provider is stored as the Dispatcher.
 */
public final class MenuRepository implements MenuDataSource {

    public final GetMenuApi menuApi;
    public final ILiTVConfig config;
    public final Dispatcher dispatcher;

    public MenuRepository(GetMenuApi menuApi, ILiTVConfig config, CoroutineScopeProvider dispatcher) {
        this.menuApi = menuApi;
        this.config = config;
        this.dispatcher = dispatcher;
    }
}
