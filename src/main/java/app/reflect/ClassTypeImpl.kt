package app.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Parameterized type built from a KType: the class, its owner (null for a top-level class) and
 * the Java types of its arguments.
 */
class ClassTypeImpl(private val rawType: Class<*>, private val ownerType: Type?, typeArguments: List<Type>) : ParameterizedType {
    private val typeArguments = typeArguments.toTypedArray()

    override fun getRawType(): Type = rawType

    override fun getOwnerType(): Type? = ownerType

    override fun getActualTypeArguments(): Array<Type> = typeArguments

    // Example: Map.Entry<String, Int> owned by Map gives "java.util.Map$Entry<java.lang.String, java.lang.Integer>".
    override fun getTypeName(): String = buildString {
        if (ownerType != null) {
            append(typeName(ownerType))
            append("$")
            append(rawType.simpleName)
        } else {
            append(typeName(rawType))
        }
        if (typeArguments.isNotEmpty()) {
            typeArguments.joinTo(this, prefix = "<", postfix = ">", transform = ::typeName)
        }
    }

    override fun equals(other: Any?): Boolean =
        other is ParameterizedType && rawType == other.rawType && ownerType == other.ownerType &&
            typeArguments.contentEquals(other.actualTypeArguments)

    override fun hashCode(): Int = rawType.hashCode() xor ownerType.hashCode() xor typeArguments.contentHashCode()

    override fun toString(): String = typeName
}

// A class as Java source names it ("java.lang.String[]" for an array class), any other type by its
// toString; Type.getTypeName does the same but only from Android API 28.
internal fun typeName(type: Type): String =
    if (type is Class<*> && type.isArray) {
        val unwrap = generateSequence(type, Class<*>::getComponentType)
        unwrap.last().name + "[]".repeat(unwrap.count() - 1)
    } else if (type is Class<*>) type.name else type.toString()
