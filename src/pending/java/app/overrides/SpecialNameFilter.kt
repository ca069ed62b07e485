/*
 * Returns whether the r_2.f result for a FunctionDescriptor is in specialFunctionNames, without
 * the PropertyDescriptor check that SpecialFunctionFilter makes.
 */
package app.overrides

object SpecialNameFilter : (Any?) -> Any? {
    override fun invoke(fd: Any?) : Any? {
        val descriptor = fd as FunctionDescriptor
        val marker     = SpecialSignatures.marker
        val signature  = kotlin.jvm.internal.r_2.f(descriptor)
        return SpecialSignatureNames.specialFunctionNames.contains(signature)
    }
}
