package app.typesystem

import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext

/**
 * The classic type system's operations, handed on to kotlin-reflect's
 * SimpleClassicTypeSystemContext.
 */
object TypeSystem : ClassicTypeSystemContext by SimpleClassicTypeSystemContext.INSTANCE
