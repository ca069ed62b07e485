package app.metadata;

import com.normedex.lib.api.JsonParser;

import kotlinx.coroutines.CoroutineDispatcher;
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
}
