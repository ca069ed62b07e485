package app.typesystem

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker

/**
 * Type-parameter, inline-class and nullability queries of TypeSystem, in call form.
 */
object TypeSystemFunctions {
    @JvmStatic
    fun typeParameterClassifier(constructor: TypeConstructorMarker): TypeParameterMarker? =
        TypeSystem.getTypeParameterClassifier(constructor)

    @JvmStatic
    fun representativeUpperBound(typeParameter: TypeParameterMarker): KotlinTypeMarker =
        TypeSystem.getRepresentativeUpperBound(typeParameter)

    @JvmStatic
    fun isInlineClass(constructor: TypeConstructorMarker): Boolean = TypeSystem.isInlineClass(constructor)

    @JvmStatic
    fun isPrimitiveType(type: SimpleTypeMarker): Boolean = TypeSystem.isPrimitiveType(type)

    @JvmStatic
    fun isNullableType(type: KotlinTypeMarker): Boolean = TypeSystem.isNullableType(type)

    /** The type an inline class wraps, or null when the type is not an inline class. */
    @JvmStatic
    fun underlyingType(type: KotlinTypeMarker): KotlinTypeMarker? = TypeSystem.getUnsubstitutedUnderlyingType(type)
}
