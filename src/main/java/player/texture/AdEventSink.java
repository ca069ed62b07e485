package player.texture;

import v2.PlayerListenerBridge;

/**
 * A player's timed text (subtitle) callback.
 */
public interface AdEventSink {
    void onTimedText(PlayerListenerBridge text);
}
