/*
 * Keeps a coroutine dispatcher, an OkHttp client builder, an enabled flag and a JsonParser side by
 * side in final fields.
 */
package app.content.api;

import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

import com.normedex.lib.api.JsonParser;

public final class ParserConfigF {
    public final CoroutineDispatcher apiClient;
    public final OkHttpClient.Builder securityHelper;
    public final boolean enabled;
    public final JsonParser parser;

    public ParserConfigF(CoroutineDispatcher api,
                         OkHttpClient.Builder securityHelper,
                         boolean enabled,
                         JsonParser parser) {
        // Arguments are stored as given; the builder reference is final, but the builder itself
        // can still be changed through it.
        this.apiClient = api;
        this.securityHelper = securityHelper;
        this.enabled = enabled;
        this.parser = parser;
    }
}
