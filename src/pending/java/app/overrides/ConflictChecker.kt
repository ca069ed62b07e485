/*
 * Decides for a pair of super and sub callables whether the override is INCOMPATIBLE, under a
 * contract limited to conflicts. A function super against a property sub whose name is in
 * objectParameterNames or specialPropertyNames gets extra checks that can reject the pair early.
 * Every other pair, and any special pair that passes, falls through to one final OverridingUtil
 * test.
 */
package app.overrides

class ConflictChecker : ExternalOverridabilityCondition {
    override fun getContract(): ExternalOverridabilityCondition.Contract {
        return ExternalOverridabilityCondition.Contract.CONFLICTS_ONLY
    }

    override fun isOverridable(
        superDescriptor   : CallableDescriptor,
        subDescriptor     : CallableDescriptor,
        subClassDescriptor: ClassDescriptor?
    ) : ExternalOverridabilityCondition.Result  {
        val superIsFunction = superDescriptor is FunctionDescriptor
        val incompatible    = ExternalOverridabilityCondition.Result.INCOMPATIBLE

        // The do-while(true) acts only as a block that can be broken out of. Each break jumps to
        // the final test, and the loop never repeats.
        l1@ do
        {
            if (!superIsFunction || subDescriptor !is PropertyDescriptor || BuiltinMethodsUtils.hasSpecialGenericSignature(subDescriptor))
                break@l1

            val marker                       = SpecialSignatures.marker
            val subProperty: PropertyDescriptor = subDescriptor
            val named                        = subProperty as Named
            val name                         = named.name
            val objectParameterNames         = SpecialSignatureNames.objectParameterNames

            if (!objectParameterNames.contains(name)) {
                val overridingUtil = SpecialSignatureNames.overridingUtil
                val sameName       = named.name

                if (!SpecialSignatureNames.specialPropertyNames.contains(sameName))
                    break
            }

            val superFunction                    = superDescriptor as FunctionDescriptor
            var overridden                       = CoroutineLauncher.findOverriddenFunction(superFunction)
            var superProperty: PropertyDescriptor? = null

            // The ObjectParameterMatcher lookup is a fallback for when findOverriddenFunction
            // returns null and the super's name is in objectParameterNames.
            if (overridden == null)
                overridden = if (!objectParameterNames.contains(superFunction.name))
                    null
                else
                    BuiltinOverrides.findOverridden(superFunction, ObjectParameterMatcher)

            val superIsProperty = superDescriptor is PropertyDescriptor

            if (superIsProperty)
                superProperty = superDescriptor as PropertyDescriptor

            // Rejects in two cases. The first is when super is no property, or its isHiddenInJava
            // differs from the sub's, while either no overridden function exists or the sub is not
            // hidden. The second is in a JavaClassDescriptor, when a sub without an initial
            // descriptor has an overridden function the class does not override, unless the
            // overridden and super are both properties with a special signature and equal r_2.e
            // results.
            if (!(superProperty != null && subProperty.isHiddenInJava() == superProperty.isHiddenInJava()) &&
                (overridden == null || !subProperty.isHiddenInJava()) ||
                subClassDescriptor is JavaClassDescriptor && subProperty.getInitialDescriptor() == null &&
                overridden != null && !CoroutineLauncher.classOverrides(subClassDescriptor, overridden) &&
                (overridden !is PropertyDescriptor || !superIsProperty ||
                    SpecialSignatures.specialSignatureOf(overridden) == null ||
                    !JavaTypeUtils.equalsNullSafe(
                        kotlin.jvm.internal.r_2.e(subProperty, 2),
                        kotlin.jvm.internal.r_2.e((superDescriptor as PropertyDescriptor).getOriginal(), 2)
                    ))) {
                return incompatible
            }

            break
        } while (true)

        // Reached from every break: a pair that OverridingUtil reports as overridable gives
        // INCOMPATIBLE, and any other pair gives UNKNOWN.
        return if (OverridingUtil.isOverridableBy(superDescriptor, subDescriptor)) incompatible else ExternalOverridabilityCondition.Result.UNKNOWN
    }
}
