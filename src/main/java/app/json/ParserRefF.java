/*
 * Holds a JsonParser, passed in at construction, behind the RegionApi interface.
 */
package app.json;

import com.normedex.lib.api.JsonParser;

public final class ParserRefF implements RegionApi {

    public final JsonParser parser;

    public ParserRefF(JsonParser jsonParser) {
        this.parser = jsonParser;
    }
}
