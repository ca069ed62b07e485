/*
 * Player error with a fixed unknown-schema message that stores the ErrorState passed in; the Ad2
 * argument is not stored.
 */
package ads.instream;

import app.ads2.Ad2;
import app.layout.filter.PlayerError;

public final class UnknownSchemaException extends PlayerError {
    public final BaseState schema;

    public UnknownSchemaException(ErrorState errorState, Ad2 ad2) {
        super("unknown schema error 9404");
        this.schema = errorState;
    }
}
