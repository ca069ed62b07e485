package app.reflect.internal

import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.ReflectProperties

/**
 * A KTypeParameter whose upper bounds are computed on first use and kept softly.
 */
abstract class KTypeParameterImpl : KTypeParameter {
    abstract val upperBoundsCache: ReflectProperties.LazySoftVal<List<KType>>
}
