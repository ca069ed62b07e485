package app.reflect

import java.lang.reflect.AnnotatedType
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.javaType

/**
 * Java type variable for a KTypeParameter; its bounds are the Java types of the parameter's upper
 * bounds. It carries no annotations.
 */
class TypeVariableImpl(private val typeParameter: KTypeParameter) : TypeVariable<GenericDeclaration> {
    override fun getName(): String = typeParameter.name

    // A KTypeParameter does not tell which Java class or method declares it.
    override fun getGenericDeclaration(): GenericDeclaration =
        throw UnsupportedOperationException("getGenericDeclaration() is not supported for type variables created from KType: $typeParameter")

    override fun getBounds(): Array<Type> = typeParameter.upperBounds.map { it.javaType }.toTypedArray()

    override fun getAnnotatedBounds(): Array<AnnotatedType> = emptyArray()

    override fun <T : Annotation> getAnnotation(annotationClass: Class<T>): T? = null

    override fun getAnnotations(): Array<Annotation> = emptyArray()

    override fun getDeclaredAnnotations(): Array<Annotation> = emptyArray()

    override fun getTypeName(): String = name

    override fun equals(other: Any?): Boolean = other is TypeVariableImpl && typeParameter == other.typeParameter

    override fun hashCode(): Int = typeParameter.hashCode()

    override fun toString(): String = typeName
}
