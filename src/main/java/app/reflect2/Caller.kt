package app.reflect2

import java.lang.reflect.Member
import java.lang.reflect.Type

/**
 * Calls a member reflectively; parameterTypes are the Java types of the arguments it takes.
 */
interface Caller<out M : Member?> {
    val parameterTypes: List<Type>
}
