package app.metric;

import com.normedex.lib.api.JsonParser;

/**
 * The metric API as ApiFactory hands it out: holds the JSON parser its calls use, fixed at construction.
 */
public final class MetricApi {
    public final JsonParser parser;

    public MetricApi(JsonParser parser) {
        this.parser = parser;
    }
}
