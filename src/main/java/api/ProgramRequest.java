/*
 * Immutable bundle of request settings: a coroutine dispatcher, an OkHttp client builder, a live
 * flag and a JSON parser, all fixed by the constructor and exposed as public final fields.
 */
package api;

import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

import com.normedex.lib.api.JsonParser;

public final class ProgramRequest implements RequestSource {

    public final OkHttpClient.Builder state;

    public ProgramRequest(CoroutineDispatcher scope, OkHttpClient.Builder state, boolean isLive, JsonParser parser) {
        this.scope = scope;
        this.state = state;
        this.isLive = isLive;
        this.parser = parser;


    }

    public final CoroutineDispatcher scope;
    public final JsonParser parser;

    public final boolean isLive;

}
