package app.types2

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

/**
 * Attribute carrying the annotations of a type.
 */
class AnnotationsAttribute(@JvmField val annotations: Annotations) : Attribute()
