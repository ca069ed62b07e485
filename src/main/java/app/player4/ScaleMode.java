/*
 * Three fixed scaling choices, each pairing a Traditional Chinese display label with an integer
 * mode value.
 */
package app.player4;

public final class ScaleMode extends LabeledOption {
    public static final ScaleMode STRETCH        = new ScaleMode("延展", 1);
    public static final ScaleMode ORIGINAL_RATIO = new ScaleMode("原始比例", 0);
    public static final ScaleMode FIT_SCREEN     = new ScaleMode("符合螢幕大小", 3);

    public ScaleMode(String label, int value) {
        super(label, value);
    }
}
