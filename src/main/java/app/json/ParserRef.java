/*
 * Holds a JsonParser, passed in at construction, behind the ParentalApi interface.
 */
package app.json;

import com.normedex.lib.api.JsonParser;

public final class ParserRef implements ParentalApi {

    public final JsonParser parser;

    public ParserRef(JsonParser jsonParser) {
        this.parser = jsonParser;
    }
}
