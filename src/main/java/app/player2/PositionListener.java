package app.player2;

/**
 * Told the position MultiPlayer seeks to while it steps through trick play.
 */
public interface PositionListener {
    void reportProgress(Long position);
}
