/*
 * Plain serializable holder of public mutable fields with no behaviour; ChartSeriesBase.getEntry
 * casts the items of its entries list to this type.
 */
package app.chart;

import android.graphics.Paint;

import java.io.Serializable;
import java.util.ArrayList;

public final class SeriesStyle implements Serializable {
   
    public float strokeWidth;
    public float pointSize;
    public int lineStyle;
    public int pointCount;
    public ArrayList points;

    public float angle;

    public float textSize;

    /**
     * 文本对齐方式（左、中、右）
     */
    public Paint.Align alignment;
    public int padding;
    public boolean visible;
    public boolean filled;
    public boolean smooth;
}
