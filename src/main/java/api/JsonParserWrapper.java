/*
 * Holds a single JsonParser in a public final field, set once at construction.
 */
package api;

import com.normedex.lib.api.JsonParser;

public final class JsonParserWrapper {
    public final JsonParser parser;

    public JsonParserWrapper(JsonParser parser) {
        this.parser = parser;
    }
}
