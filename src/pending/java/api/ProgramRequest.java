package api;

import kotlinx.coroutines.CoroutineDispatcher;
import app.security.HttpClientBuilder;

import com.normedex.lib.api.JsonParser;

/**
 * Carries the client, builder, live flag and parser for one request. All fields are final and set
 * once in the constructor.
 */
public final class ProgramRequest implements RequestSource {

    public final HttpClientBuilder state;

    public ProgramRequest(CoroutineDispatcher scope, HttpClientBuilder state, boolean isLive, JsonParser parser) {
        this.scope = scope;
        this.state = state;
        this.isLive = isLive;
        this.parser = parser;


    }

    public final CoroutineDispatcher scope;
    public final JsonParser parser;

    public final boolean isLive;

}
