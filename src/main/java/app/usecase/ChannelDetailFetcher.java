/*
 * Runs a section fetch on the injected dispatcher. fetch gives the id string and this fetcher to a
 * new OfiiiCdiSectionsContinuation and starts its invokeSuspend through CoroutineLauncher.runIn
 * with the caller's continuation. The parser config and LiTV config are only stored here, and that
 * continuation can reach them through the fetcher.
 */
package app.usecase;

import app.content.api.ParserConfigD;
import kotlinx.coroutines.CoroutineDispatcher;
import com.normedex.lib.api.ILiTVConfig;
import kotlin.coroutines.Continuation;
import launcher.CoroutineLauncher;

public final class ChannelDetailFetcher implements SectionFetcher {
    public final ParserConfigD parserConfig;
    public final ILiTVConfig config;
    public final CoroutineDispatcher dispatcher;

    public ChannelDetailFetcher(ParserConfigD parserConfig, ILiTVConfig iLiTVConfig, CoroutineDispatcher coroutineScopeProvider) {
        this.parserConfig = parserConfig;
        this.config = iLiTVConfig;
        this.dispatcher = coroutineScopeProvider;
    }

    @Override
    public Object fetch(String str, Continuation continuation) {
        return CoroutineLauncher.runIn((scope, cont) -> new OfiiiCdiSectionsContinuation(str, this).invokeSuspend(cont), this.dispatcher, continuation);
    }
}
