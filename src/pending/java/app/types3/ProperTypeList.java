package app.types3;

import app.types2.TypeNode;

import java.util.ArrayList;

/**
 * ArrayList of TypeNode whose lookups only match TypeNode arguments. Any other object, including
 * null, never matches, even if its equals would say so.
 */
public final class ProperTypeList extends ArrayList<TypeNode> implements TypeArgumentList {
    @Override
    public final boolean contains(Object obj) {
        // null fails instanceof, so contains(null) is false even when the list holds a null
        // element.
        if (obj instanceof TypeNode) {
            return super.contains((TypeNode) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof TypeNode) {
            return super.indexOf((TypeNode) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof TypeNode) {
            return super.lastIndexOf((TypeNode) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof TypeNode) {
            return super.remove((TypeNode) obj);
        }
        return false;
    }

    /**
     * initialCapacity only presizes the backing array; the list still starts empty.
     */
    public ProperTypeList(int initialCapacity) {
        super(initialCapacity);
    }
}
