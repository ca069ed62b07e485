package model;

import java.util.TreeMap;

/**
 * One series of chart points, ordered by x, with the range its points span.
 */
public final class Series {
    public final String title;
    public final TreeMap<Double, Double> values = new TreeMap<>();
    public double minX = Double.MAX_VALUE;
    public double maxX = -Double.MAX_VALUE;
    public double minY = Double.MAX_VALUE;
    public double maxY = -Double.MAX_VALUE;

    public Series(String title) {
        this.title = title;
    }

    /**
     * Widens the range to take in the point.
     */
    public void addValue(double x, double y) {
        minX = Math.min(minX, x);
        maxX = Math.max(maxX, x);
        minY = Math.min(minY, y);
        maxY = Math.max(maxY, y);
    }
}
