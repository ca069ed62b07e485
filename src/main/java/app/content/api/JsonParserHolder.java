/*
 * Holds one JsonParser in a final public field that the constructor sets once.
 */
package app.content.api;

import com.normedex.lib.api.JsonParser;

public final class JsonParserHolder {
    public final JsonParser parser;

    public JsonParserHolder(JsonParser parser) {
        this.parser = parser;
    }
}
