/*
 * Holds one JSON parser in a public final field, fixed at construction, as an ImageApi.
 */
package app.api.json;

import com.normedex.lib.api.JsonParser;

public final class JsonParserHolder implements ImageApi {

    public final JsonParser jsonParser;

    public JsonParserHolder(JsonParser jsonParser) {
        this.jsonParser = jsonParser;
    }
}
