/*
 * Holds an immutable width and height, with a portrait test.
 */
package app.player;

import text.StringBuilders;

public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * True only when both sides are positive and the height is greater: 1080×1920 is portrait,
     * while 0×100 and 500×500 are not.
     */
    public boolean isPortrait() {
        if (this.width <= 0) return false;
        if (this.height <= 0) return false;
        if (this.width == this.height) return false;
        return this.height > this.width;
    }

    @Override
    public String toString() {
        return StringBuilders.appendAndToString(new StringBuilder("Size(width=").append(width).append(", height="), height, ")");
    }
}
