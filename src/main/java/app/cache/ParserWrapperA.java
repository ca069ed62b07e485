/*
 * Holds one JsonParser, fixed at construction, under the MenuApi type.
 */
package app.cache;

import com.normedex.lib.api.JsonParser;

public final class ParserWrapperA implements MenuApi {
    public final JsonParser parser;
    public ParserWrapperA(JsonParser parser) {
        this.parser = parser;
    }
}
