package player.texture;

/**
 * A player's completion callback: playback reached the end of the source.
 */
public interface AdPlayEvent {
    void onCompletion();
}
