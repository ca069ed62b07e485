package declarations

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

/**
 * A class declaration seen through its declared type parameters.
 */
interface ClassDeclaration {
    fun typeParameters(): List<TypeParameterDescriptor>
}
