/*
 * HeartbeatApi implementation that only stores the JsonParser it is given, for other code to use.
 */
package app.net.json;

import com.normedex.lib.api.JsonParser;

public final class JsonParserWrapper implements HeartbeatApi {
    public final JsonParser parser;

    public JsonParserWrapper(JsonParser jsonParser) {
        this.parser = jsonParser;
    }
}
