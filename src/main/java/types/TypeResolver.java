package types;

import property.ValueType;

/**
 * Resolves value types; defaultType() is the type of a value nothing is known of.
 */
public final class TypeResolver {
    private TypeResolver() {
    }

    public static ValueType defaultType() {
        return ValueType.UNKNOWN;
    }
}
