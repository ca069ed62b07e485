package bindinglookup;

import android.util.SparseArray;

/**
 * Names of com.normedex.lib.tv's bindable property ids, for its DataBinderMapperImpl's
 * convertBrIdToString. Its layouts bind no variables, so only _all, id 0, is known.
 */
public final class BrIdLookup {
    public static final SparseArray<String> keys = new SparseArray<>(1);

    static {
        keys.put(0, "_all");
    }

    private BrIdLookup() {
    }
}
