package javamodel

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

/**
 * A Java class declaration seen through its declared type parameters.
 */
interface JavaClassDeclaration {
    fun typeParameters(): List<TypeParameterDescriptor>
}
