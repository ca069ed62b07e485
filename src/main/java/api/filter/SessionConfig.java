/*
 * Immutable holder, fixed at construction, that groups a coroutine dispatcher, an OkHttp client
 * builder, a boolean flag and a JSON parser, so they can be passed around as one value.
 */
package api.filter;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

import com.normedex.lib.api.JsonParser;

public final class SessionConfig {

    public final CoroutineDispatcher settings;
    public final OkHttpClient.Builder session;
    public final boolean enabled;
    public final JsonParser parser;

    public SessionConfig(CoroutineDispatcher apiClient, OkHttpClient.Builder session, boolean enabled, JsonParser jsonParser) {
        this.settings = apiClient;
        this.session = session;
        this.enabled = enabled;
        this.parser = jsonParser;
    }
}
