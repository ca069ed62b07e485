package api;

import app.coroutine.ApiClient;
import app.security.HttpClientBuilder;

import com.normedex.lib.api.JsonParser;

/**
 * Carries the client, builder, live flag and parser for one request. All fields are final and set
 * once in the constructor.
 */
public final class ProgramRequest implements RequestSource {

    public final HttpClientBuilder state;

    public ProgramRequest(ApiClient scope, HttpClientBuilder state, boolean isLive, JsonParser parser) {
        this.scope = scope;
        this.state = state;
        this.isLive = isLive;
        this.parser = parser;


    }

    public final ApiClient scope;
    public final JsonParser parser;

    public final boolean isLive;

}
