package app.usecase;

import app.content.api.ParserConfigD;
import app.coroutine.ApiClient;
import com.normedex.lib.api.ILiTVConfig;
import coroutines.Continuation;
import launcher.CoroutineLauncher;
import scheduler.CoroutineScopeProvider;

/**
 * Channel detail sections fetcher. ChannelDetailSectionsLoader reaches the parser config through
 * this instance.
 */
public final class ChannelDetailFetcher implements SectionFetcher {
    public final ParserConfigD parserConfig;
    public final ILiTVConfig config;
    public final ApiClient dispatcher;

    public ChannelDetailFetcher(ParserConfigD parserConfig, ILiTVConfig iLiTVConfig, CoroutineScopeProvider coroutineScopeProvider) {
        this.parserConfig = parserConfig;
        this.config = iLiTVConfig;
        this.dispatcher = coroutineScopeProvider;
    }

    @Override
    public Object fetch(String str, Continuation continuation) {
        // The key comes before the fetcher, and the loader runs on the dispatcher's context.
        return CoroutineLauncher.withContext(new ChannelDetailSectionsLoader(str, this, null), this.dispatcher, continuation);
    }
}
