/*
 * Declares playback controls: start, pause, seek, stop, prepare, reset, release, volume and state
 * queries.
 */
package app.player2;

public interface PlayerControl {

    void start();

    void pause();

    void seekTo(long pos);

    boolean isPlaying();

    boolean isSeekable();

    void stop();

    void release();

    void reset();

    void prepare();

    void setVolume(float left, float right);
}
