/*
 * Resolves the Class-typed fields EnumSet.elementType and EnumMap.keyType once, when the shared
 * instance is built at class initialisation, and makes them accessible for reflective reads. A
 * failed lookup, including a refused setAccessible, does not propagate. Instead the field stays
 * null and its paired error string keeps the exception text, so a null field always comes with a
 * non-null reason.
 */
package app.bean;

import java.lang.reflect.Field;
import java.util.EnumMap;
import java.util.EnumSet;

/**
 * Access private fields for EnumSet#elementType and EnumMap#keyType.
 */
public final class EnumFieldAccess
{
    public final static EnumFieldAccess instance = new EnumFieldAccess();
    
    /**
     * Field "elementType"
     */
    public final Field elementTypeField;

    /**
     * Field "keyType"
     */
    public final Field keyTypeField;

    public final String elementTypeError, keyTypeError;

    public EnumFieldAccess()
    {
        Field f;
        String error;
        try {
            f = findDeclaredField(EnumSet.class, "elementType");
            error = null;
        } catch (Exception e) {
            error = e.toString();
            f = null;
        }
        elementTypeField = f;
        elementTypeError = error;
        // same for EnumMap
        try {
            f = findDeclaredField(EnumMap.class, "keyType");
            error = null;
        } catch (Exception e) {
            f = null;
            error = e.toString();
        }
        keyTypeField = f;
        keyTypeError = error;
    }

    /**
     * Searches only the fields that cls itself declares, not inherited ones, and returns the first
     * field with this name whose type is exactly Class; a same-named field of another type is
     * skipped. If nothing matches, it throws IllegalStateException naming both the field and the
     * class, and the constructor turns that exception into the error string.
     */
    public static Field findDeclaredField(Class<?> cls, String name)
    {
        for (Field f : cls.getDeclaredFields()) {
            if (!name.equals(f.getName())) {
                continue;
            }
            if (f.getType() != Class.class) {
                continue;
            }
            f.setAccessible(true);
            return f;
        }
        throw new IllegalStateException(String.format
                ("No field named '%s' in class '%s'",
                        name, cls.getName()));
    }
}
