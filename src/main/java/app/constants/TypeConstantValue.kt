package app.constants

import kotlin.reflect.jvm.internal.impl.name.ClassId

/**
 * A class-literal constant; reference is null when the class could not be resolved.
 */
class TypeConstantValue(@JvmField val reference: ClassReference?) : ConstantValue() {
    /** The class a literal names. */
    class ClassReference(@JvmField val classId: ClassId)
}
