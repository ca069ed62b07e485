/*
 * Holds a JsonParser, passed in at construction, behind the GeoApi interface.
 */
package app.json;

import com.normedex.lib.api.JsonParser;

public final class ParserRefD implements GeoApi {

    public final JsonParser parser;

    public ParserRefD(JsonParser jsonParser) {
        this.parser = jsonParser;
    }
}
