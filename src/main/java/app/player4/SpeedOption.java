/*
 * Base for options that pair a display label with a float playback rate.
 */
package app.player4;

public abstract class SpeedOption {

    public final String label;
    public final float speed;

    public SpeedOption(String label, float speed) {
        this.label = label;
        this.speed = speed;
    }
}
