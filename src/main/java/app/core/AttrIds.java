package app.core;

/**
 * Attribute id arrays for styleable lookups.
 */
public abstract class AttrIds {
    /**
     * Each array is in ascending order. An entry's position is the index used to read the matching
     * TypedArray, so inserting a value shifts every later index.
     */
    public static final int[] progressBarAttrs = {
            2130969325,
            2130970040
    };

    public static final int[] customViewAttrs = {
            2130968833,
            2130969372,
            2130969373,
            2130969374,
            2130969375,
            2130969376,
            2130969671,
            2130969837
    };

    public static final int[] tagLayoutAttrs = {
            16842927,
            2130968723,
            2130969325,
            2130969328,
            2130969978,
            2130970005,
            2130970040
    };

    public static final int[] sliderAttrs = {
            2130968711,
            2130969498,
            2130969499,
            2130969835,
            2130969836,
            2130970040
    };
}
