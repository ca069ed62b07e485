/*
 * Holds the menu API client, the app config and a coroutine dispatcher as final fields, each set
 * once in the constructor.
 */
package app.usecase;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.ccc.GetMenuApi;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MenuRepository {

    public final GetMenuApi menuApi;
    public final ILiTVConfig config;
    public final CoroutineDispatcher dispatcher;

    public MenuRepository(GetMenuApi menuApi, ILiTVConfig config, CoroutineDispatcher dispatcher) {
        this.menuApi = menuApi;
        this.config = config;
        this.dispatcher = dispatcher;
    }
}
