package app.metadata;

import com.normedex.lib.api.JsonParser;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineDispatcher;
import launcher.CoroutineLauncher;
import okhttp3.OkHttpClient;

/**
 * What the content-type metadata calls run with: their dispatcher, OkHttp client builder (decoder),
 * cache flag (strict: use the shared cache control) and JSON parser.
 */
public final class SearchResultParser implements AnalyticsTracker {
    public final CoroutineDispatcher dispatcher;
    public final OkHttpClient.Builder decoder;
    public final boolean strict;
    public final JsonParser jsonParser;

    public SearchResultParser(CoroutineDispatcher dispatcher, OkHttpClient.Builder decoder, boolean strict, JsonParser jsonParser) {
        this.dispatcher = dispatcher;
        this.decoder = decoder;
        this.strict = strict;
        this.jsonParser = jsonParser;
    }

    /** Fetches the content-type list at url on the dispatcher; no extra headers are sent. */
    @Override
    public Object execute(String url, Continuation<? super Object> continuation) {
        Ref.ObjectRef<Object> urlRef = new Ref.ObjectRef<>();
        urlRef.element = url;
        ContentTypeMetaFetch fetch = new ContentTypeMetaFetch(urlRef, this, new Ref.ObjectRef<>());
        return CoroutineLauncher.runIn((scope, cont) -> fetch.fetch(), dispatcher, continuation);
    }
}
