/*
 * Holds a coroutine dispatcher, an OkHttp client builder, an enabled flag and a JsonParser in
 * final fields, and can be passed wherever a ProgramListApi is expected.
 */
package app.content.api;

import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

import com.normedex.lib.api.JsonParser;

public final class ParserConfigY implements ProgramListApi {
    public final CoroutineDispatcher apiClient;
    public final OkHttpClient.Builder securityHelper;
    public final boolean enabled;
    public final JsonParser parser;

    public ParserConfigY(CoroutineDispatcher api,
                         OkHttpClient.Builder securityHelper,
                         boolean enabled,
                         JsonParser parser) {
        // Arguments are stored unchecked, with the api dispatcher kept as apiClient.
        this.apiClient = api;
        this.securityHelper = securityHelper;
        this.enabled = enabled;
        this.parser = parser;
    }
}
