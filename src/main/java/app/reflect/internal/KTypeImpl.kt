package app.reflect.internal

import kotlin.reflect.KType
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * A KType backed by the descriptor-level type it was made from.
 */
abstract class KTypeImpl : KType {
    abstract val type: KotlinType
}
