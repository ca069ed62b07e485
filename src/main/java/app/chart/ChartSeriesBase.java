/*
 * Serializable base holding the shared display settings of a series; entries holds SeriesStyle
 * objects that getEntry reads back by index.
 */
package app.chart;

import android.graphics.Typeface;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class ChartSeriesBase implements Serializable {

    public int[] colors;
    public int colorCount;
    public float scale;
    public ArrayList entries;
    public String title;
    public String label;
    public float textSize;
    public int style;
    public int lineWidth;
    public float pointSize;
    public int pointStyle;
    public boolean showLabels;
    public float opacity;
    public boolean selected;
    public boolean visible;
    public boolean smooth;
    public boolean filled;
    public boolean dashed;
    public boolean hasLegend;
    public boolean showGrid;
    /**
     * Static, so one serif typeface built at class load is shared by all instances and is not
     * written by serialization.
     */
    public static final Typeface DEFAULT_TYPEFACE = Typeface.create(Typeface.SERIF, Typeface.NORMAL);

    public final SeriesStyle getEntry(int index) {
        return (SeriesStyle)this.entries.get(index);
    }
}
