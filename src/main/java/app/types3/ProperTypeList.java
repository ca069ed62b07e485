/*
 * Typed list of TypeArgumentMarker entries that also serves as a TypeArgumentListMarker; the four
 * lookups that take an Object are overridden to filter by type before delegating to ArrayList.
 */
package app.types3;

import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;

import java.util.ArrayList;

/**
 * ArrayList of TypeArgumentMarker whose lookups only match TypeArgumentMarker arguments. Any other
 * object, including null, never matches, even if its equals would say so.
 */
public final class ProperTypeList extends ArrayList<TypeArgumentMarker> implements TypeArgumentListMarker {
    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof TypeArgumentMarker) {
            // The instanceof test guarantees the cast, and matching among markers still uses
            // ArrayList's equals-based search.
            return super.contains((TypeArgumentMarker) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof TypeArgumentMarker) {
            return super.indexOf((TypeArgumentMarker) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof TypeArgumentMarker) {
            return super.lastIndexOf((TypeArgumentMarker) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof TypeArgumentMarker) {
            return super.remove((TypeArgumentMarker) obj);
        }
        return false;
    }

    /**
     * Only constructor; the capacity sizes the backing array and the list starts empty.
     */
    public ProperTypeList(int initialCapacity) {
        super(initialCapacity);
    }
}
