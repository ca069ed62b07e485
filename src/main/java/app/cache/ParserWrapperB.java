/*
 * Holds one JsonParser, fixed at construction, under the SearchApi type.
 */
package app.cache;

import com.normedex.lib.api.JsonParser;

public final class ParserWrapperB implements SearchApi {
    public final JsonParser parser;
    public ParserWrapperB(JsonParser parser) {
        this.parser = parser;
    }
}
