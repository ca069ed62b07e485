/*
 * Base for options that pair a display label with an integer value.
 */
package app.player4;

public abstract class LabeledOption {

    public final String label;
    public final int value;

    public LabeledOption(String label, int value) {
        this.value = value;
        this.label = label;
    }
}
