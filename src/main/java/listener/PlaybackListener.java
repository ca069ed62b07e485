package listener;

/**
 * Marks a listener of playback; AdFactory is one that reacts to nothing.
 */
public interface PlaybackListener {
}
