package impl

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * A value parameter of a function the app describes in code (kotlin-reflect's
 * ValueParameterDescriptorImpl): its function, position, annotations, name, type, default/crossinline/
 * noinline flags, vararg element type and source.
 */
open class ValueParameter(
    function: CallableDescriptor, original: ValueParameterDescriptor?, index: Int, annotations: Annotations, name: Name,
    type: KotlinType, declaresDefault: Boolean, crossinline: Boolean, noinline: Boolean, varargElementType: KotlinType?,
    source: SourceElement
) : ValueParameterDescriptorImpl(function, original, index, annotations, name, type, declaresDefault, crossinline, noinline, varargElementType, source)
