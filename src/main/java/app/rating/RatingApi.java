package app.rating;

import com.normedex.lib.api.JsonParser;

/**
 * The rating API as ApiFactory hands it out: holds the JSON parser its calls use, fixed at construction.
 */
public final class RatingApi {
    public final JsonParser parser;

    public RatingApi(JsonParser parser) {
        this.parser = parser;
    }
}
