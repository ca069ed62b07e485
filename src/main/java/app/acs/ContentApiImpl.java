package app.acs;

import com.normedex.lib.api.JsonParser;

import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

/**
 * What the ACS ad-unit calls run with: their dispatcher, OkHttp client builder, cache flag and JSON parser.
 */
public final class ContentApiImpl implements AcsUnitApiRepository {
    public final CoroutineDispatcher dispatcher;
    public final OkHttpClient.Builder okHttpBuilder;
    public final boolean isEnableCache;
    public final JsonParser jsonParser;

    public ContentApiImpl(CoroutineDispatcher dispatcher, OkHttpClient.Builder okHttpBuilder, boolean isEnableCache, JsonParser jsonParser) {
        this.dispatcher = dispatcher;
        this.okHttpBuilder = okHttpBuilder;
        this.isEnableCache = isEnableCache;
        this.jsonParser = jsonParser;
    }
}
