/*
 * Loads items on the injected dispatcher. load hands the string and this fetcher to a new
 * MobileContentSectionLoader and runs its load through CoroutineLauncher.runIn with the caller's
 * continuation. The LiTV config and ParserConfigO are stored for that loader to reach through the
 * fetcher.
 */
package app.usecase;

import app.content.api.ParserConfigO;
import kotlinx.coroutines.CoroutineDispatcher;
import com.normedex.lib.api.ILiTVConfig;
import kotlin.coroutines.Continuation;
import launcher.CoroutineLauncher;

public final class ItemFetcher implements ItemSource {
    public final ParserConfigO schedulerApi;
    public final CoroutineDispatcher dispatcher;
    public final ILiTVConfig config;

    public ItemFetcher(ILiTVConfig iLiTVConfig, CoroutineDispatcher coroutineScopeProvider, ParserConfigO parserConfig) {
        this.config = iLiTVConfig;
        this.dispatcher = coroutineScopeProvider;
        this.schedulerApi = parserConfig;
    }

    @Override
    public Object load(String str, Continuation continuation) {
        return CoroutineLauncher.runIn((scope, cont) -> new MobileContentSectionLoader(str, this).load(cont), this.dispatcher, continuation);
    }
}
