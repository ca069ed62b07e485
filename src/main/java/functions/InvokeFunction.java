package functions;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * The invoke function of a function type's class: kind is the CallableMemberDescriptor.Kind index
 * (0 declaration, 1 fake override, ...), isSuspend for suspend function types; isGenerated marks
 * parameter names that were made up rather than declared.
 */
public class InvokeFunction extends SimpleFunctionDescriptorImpl {
    public boolean isGenerated;

    public InvokeFunction(FunctionClass owner, InvokeFunction original, int kind, boolean isSuspend) {
        super(owner.descriptor, original, Annotations.Companion.getEMPTY(), Name.identifier("invoke"),
                CallableMemberDescriptor.Kind.values()[kind], SourceElement.NO_SOURCE);
        setSuspend(isSuspend);
    }
}
