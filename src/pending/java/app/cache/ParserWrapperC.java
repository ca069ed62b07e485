package app.cache;

import com.normedex.lib.api.JsonParser;

/**
 * Holds the JsonParser for the AdPlayEvent role; the parser is fixed at construction.
 */
public final class ParserWrapperC implements AdPlayEvent {
    public final JsonParser parser;
    public ParserWrapperC(JsonParser parser) {
        this.parser = parser;
    }
}
