/*
 * Extends ChartSeriesBase with per-index axis ranges and lookup tables. minX and minY use
 * Double.MAX_VALUE, and maxX and maxY use -Double.MAX_VALUE, to mean unset, which the hasMin and
 * hasMax checks test. Each setter copies the first value given for an index into a double[] held
 * in extras, then overwrites the live array, so extras keeps the earliest bound while the arrays
 * keep the latest.
 */
package app.chart;

import android.graphics.Paint;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ChartSeries extends ChartSeriesBase {
    public int[] colors2;
    public int[] styles;
    public int size;
    public HashMap valuesByX;
    public LinkedHashMap labelsByIndex;
    public String[] categories;
    public  double[] minX;
    public  double[] maxX;
    public  double[] minY;
    public double[] maxY;
    public  boolean hasAutoX;
    public boolean hasAutoY;
    public  boolean hasFixedX;
    public   boolean hasFixedY;
    public Paint.Align xAlign;
    public   int count;
    public String merge;
    public  int colorIndex;
    public     int formatIndex;
    public float width;
    public float gap;
    public float offset;
    public float rotation;
    public int digitsIndex;
    public int precision;
    public NumberFormat[] formats;
    public Paint.Align[] labelAligns;
    public Paint.Align[] yAligns;
    public LinkedHashMap extras;

    /**
     * Synchronized; the keys come back in HashMap iteration order, not sorted.
     */
    public final synchronized Double[] getXValues() {
        return (Double[]) this.valuesByX.keySet().toArray(new Double[0]);
    }

    /**
     * The index is boxed to an Integer key; an index with no inner map makes the cast yield null
     * and the get throw NullPointerException.
     */
    public final synchronized String getLabel(int index, Double key) {
        return (String)((Map)this.labelsByIndex.get(index)).get(key);
    }

    public final boolean hasX() {
        return this.hasFixedX || this.hasAutoX;
    }

    public final boolean hasY() {
        return this.hasFixedY || this.hasAutoY;
    }

    public final boolean hasMinX(int index) {
        return this.minX[index] != Double.MAX_VALUE;
    }

    public final boolean hasMinY(int index) {
        return this.minY[index] != Double.MAX_VALUE;
    }

    public final boolean hasMaxX(int index) {
        return this.maxX[index] != (-Double.MAX_VALUE);
    }

    public final boolean hasMaxY(int index) {
        return this.maxY[index] != (-Double.MAX_VALUE);
    }

    /**
     * Example: with minX[2] unset, setMinX(5.0, 2) writes 5.0 to slot 0 of the extras array for
     * key 2 and to minX[2]; a later setMinX(3.0, 2) changes only minX[2]. Slots 0 to 3 hold minX,
     * maxX, minY and maxY, and an unset index needs an array in extras.
     */
    public final void setMinX(double minX, int index) {
        if(!this.hasMinX(index)) {
            ((double[])this.extras.get(index))[0] = minX;
        }
        this.minX[index] = minX;
    }

    public final void setMaxX(double maxX, int index) {
        if(!this.hasMaxX(index)) {
            ((double[])this.extras.get(index))[1] = maxX;
        }
        this.maxX[index] = maxX;
    }

    public final void setMinY(double minY, int index) {
        if(!this.hasMinY(index)) {
            ((double[])this.extras.get(index))[2] = minY;
        }
        this.minY[index] = minY;
    }

    public final void setMaxY(double maxY, int index) {
        if(!this.hasMaxY(index)) {
            ((double[])this.extras.get(index))[3] = maxY;
        }
        this.maxY[index] = maxY;
    }
}
