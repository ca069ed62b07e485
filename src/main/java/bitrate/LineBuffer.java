/*
 * Holds a name and an initially empty, untyped list of lines for callers to fill.
 */
package bitrate;

import java.util.ArrayList;

public final class LineBuffer {
    public final String name;
    public final ArrayList lines;

    public LineBuffer(String str) {
        this.name = str;
        this.lines = new ArrayList<>();
    }
}
