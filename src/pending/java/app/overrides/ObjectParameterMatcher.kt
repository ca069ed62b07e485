/*
 * Acts as a predicate passed to BuiltinOverrides.findOverridden. It returns true only when the
 * function has a special generic signature, its name is in objectParameterNames, and the
 * overridden function found with SpecialFunctionFilter has a non-null r_2.f result.
 */
package app.overrides

object ObjectParameterMatcher : (Any?) -> Any? {
    override fun invoke(fd: Any?): Any? {
        // Input that is not a FunctionDescriptor throws ClassCastException.
        val descriptor = fd as FunctionDescriptor
        val matches: Boolean

        if (BuiltinMethodsUtils.hasSpecialGenericSignature(descriptor)) {
            val marker            = SpecialSignatures.marker
            val name              = descriptor.name
            val contains          = SpecialSignatureNames.objectParameterNames.contains(name)
            var kind: MatchKind?  = null

            if (contains) {
                val overridden = BuiltinOverrides.findOverridden(descriptor, SpecialFunctionFilter)
                if (overridden != null) {
                    val signature = kotlin.jvm.internal.r_2.f(overridden)
                    if (signature != null) {
                        // Collection parameter types are checked first, then ParameterKind.NULL
                        // picks the generic case, and anything else is non-generic. Since all
                        // three count as a match, only whether kind is non-null matters.
                        kind = if (SpecialSignatureNames.collectionParameterTypes.contains(signature))
                            MatchKind.ONE_COLLECTION_PARAMETER
                        else
                            if (SpecialSignatureNames.objectParameterKinds.getValue(signature) == ParameterKind.NULL)
                                MatchKind.OBJECT_PARAMETER_GENERIC
                            else
                                MatchKind.OBJECT_PARAMETER_NON_GENERIC
                    }
                }
            }

            matches = kind != null
        } else {
            matches = false
        }

        return matches
    }
}
