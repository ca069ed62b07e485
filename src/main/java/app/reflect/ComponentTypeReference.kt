/*
 * Wraps Class.getComponentType as a Kotlin function reference object, so the shared COMPONENT_TYPE
 * instance can be passed wherever a (Class<*>) -> Any? function is expected.
 */
package app.reflect

import kotlin.jvm.internal.FunctionReferenceImpl

class ComponentTypeReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Class<*>) -> Any? {
    companion object {
        @JvmField
        val COMPONENT_TYPE = ComponentTypeReference(
            1, Class::class.java, "getComponentType", "getComponentType()Ljava/lang/Class;", 0
        )
    }

    /**
     * Null for non-array classes; String[] gives String.
     */
    override fun invoke(p: Class<*>): Any? {
        return p.componentType
    }

}
