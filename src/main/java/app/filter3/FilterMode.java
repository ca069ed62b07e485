/*
 * Two distinct mode constants that decide whether the filter panel expands.
 */
package app.filter3;

public final class FilterMode extends FilterModeBase {
    public static final FilterMode INCLUDED = new FilterMode();
    public static final FilterMode EXCLUDED = new FilterMode();
}
