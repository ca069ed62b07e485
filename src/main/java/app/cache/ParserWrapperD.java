package app.cache;

import com.normedex.lib.api.JsonParser;

/**
 * Holds the JsonParser for the EpgApi role; the parser is fixed at construction.
 */
public final class ParserWrapperD implements EpgApi {
    public final JsonParser parser;
    public ParserWrapperD(JsonParser parser) {
        this.parser = parser;
    }
}
