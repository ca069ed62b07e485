/*
 * A fixed set of playback rates from 0.5x to 2.0x, each pairing a display label with its float
 * rate. The constructor is public, so other rates can also be made.
 */
package app.player4;

public final class PlaybackSpeed extends SpeedOption {
    public static final PlaybackSpeed SPEED_0_5  = new PlaybackSpeed("0.5x", 0.5f);
    public static final PlaybackSpeed SPEED_0_75 = new PlaybackSpeed("0.75x", 0.75f);
    public static final PlaybackSpeed SPEED_1_0  = new PlaybackSpeed("1.0x", 1.0f);
    public static final PlaybackSpeed SPEED_1_25 = new PlaybackSpeed("1.25x", 1.25f);
    public static final PlaybackSpeed SPEED_1_5  = new PlaybackSpeed("1.5x", 1.5f);
    public static final PlaybackSpeed SPEED_2_0  = new PlaybackSpeed("2.0x", 2.0f);

    public PlaybackSpeed(String label, float speed) {
        super(label, speed);
    }
}
