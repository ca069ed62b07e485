/*
 * Wraps JavaTypeUtils.typeToString as a Kotlin function reference object, so the shared
 * TYPE_TO_STRING instance can be passed wherever a (Type) -> Any? function is needed.
 */
package app.reflect

import java.lang.reflect.Type
import kotlin.jvm.internal.FunctionReferenceImpl

class TypeToStringReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Type) -> Any? {
    companion object {
        @JvmField
        val TYPE_TO_STRING = TypeToStringReference(
            1, JavaTypeUtils::class.java, "typeToString",
            "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1
        )
    }

    /**
     * Delegates directly, so the result is the String that JavaTypeUtils.typeToString returns,
     * typed here as Any?.
     */
    override fun invoke(p: Type): Any? {
        return JavaTypeUtils.typeToString(p)
    }

}
