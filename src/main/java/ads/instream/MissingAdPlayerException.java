/*
 * Player error with a fixed message asking for an IAdPlayer implementation. It stores the state it
 * is given; the Ad2 argument is not kept.
 */
package ads.instream;

import app.ads2.Ad2;
import app.layout.filter.PlayerError;

public final class MissingAdPlayerException extends PlayerError {
    public final BaseState adPlayer;

    public MissingAdPlayerException(BaseState state, Ad2 ad2) {
        super("please implement IAdPlayer interface from your custom player, and setAdPlayerImpl()");
        this.adPlayer = state;
    }
}
