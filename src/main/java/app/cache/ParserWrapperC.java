package app.cache;

import com.normedex.lib.api.JsonParser;

/**
 * Holds the JsonParser for the ChannelApi role; the parser is fixed at construction.
 */
public final class ParserWrapperC implements ChannelApi {
    public final JsonParser parser;
    public ParserWrapperC(JsonParser parser) {
        this.parser = parser;
    }
}
