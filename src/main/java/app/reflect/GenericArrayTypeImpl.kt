/*
 * Represents an array with a generic element type; its name, equality and hash all come from the
 * element type alone.
 */
package app.reflect

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

/**
 * Array type whose element type is not a plain class.
 */
class GenericArrayTypeImpl(private val elementType: Type) : GenericArrayType {
    override fun getGenericComponentType(): Type = elementType

    override fun getTypeName(): String = typeName(elementType) + "[]"

    /**
     * Equal to any GenericArrayType with an equal element type, whatever class implements it.
     */
    override fun equals(other: Any?): Boolean = other is GenericArrayType && elementType == other.genericComponentType

    override fun hashCode(): Int = elementType.hashCode()

    override fun toString(): String = typeName
}
