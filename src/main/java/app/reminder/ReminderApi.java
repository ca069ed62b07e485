package app.reminder;

import com.normedex.lib.api.JsonParser;

/**
 * The reminder API as ApiFactory hands it out: holds the JSON parser its calls use, fixed at construction.
 */
public final class ReminderApi {
    public final JsonParser parser;

    public ReminderApi(JsonParser parser) {
        this.parser = parser;
    }
}
