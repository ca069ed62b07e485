/*
 * Immutable wrapper that carries one JsonParser instance in a public final field.
 */
package api;

import com.normedex.lib.api.JsonParser;

public final class JsonParserHolder {
    public final JsonParser parser;

    public JsonParserHolder(JsonParser parser) {
        this.parser = parser;
    }
}
