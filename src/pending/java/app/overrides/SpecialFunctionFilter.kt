/*
 * Acts as a predicate that returns true only for a descriptor that is also a PropertyDescriptor
 * and whose r_2.f result is in specialFunctionNames. Every other descriptor gives false.
 */
package app.overrides

object SpecialFunctionFilter : (Any?) -> Any? {
    override fun invoke(fd: Any?) : Any? {
        val descriptor = fd as FunctionDescriptor
        val marker     = SpecialSignatures.marker
        var matches    = false
        if (descriptor is PropertyDescriptor) {
            val signature = kotlin.jvm.internal.r_2.f(descriptor)
            matches = SpecialSignatureNames.specialFunctionNames.contains(signature)
        }
        return matches
    }
}
