/*
 * Holds one shared sparse array that maps filter type 0 to the name "_all".
 */
package app.core;

import android.util.SparseArray;

public abstract class FilterTypeConstants {

    public static final SparseArray<String> filterNames = new SparseArray<>(1);

    static {
        filterNames.put(0, "_all");
    }

}
