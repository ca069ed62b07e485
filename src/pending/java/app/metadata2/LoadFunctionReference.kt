/*
 * Unbound reference to MemberDeserializer.loadFunction; callers pass the receiver as first
 * argument.
 */
package app.metadata2

import org.jetbrains.kotlin.serialization.deserialization.MemberDeserializer

val LoadFunctionReference = MemberDeserializer::loadFunction
