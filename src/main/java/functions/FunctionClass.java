package functions;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;

/**
 * A function type's class (Function1, SuspendFunction2, ...) as kotlin-reflect describes it:
 * its type parameters (the parameter types, then the return type) and its receiver.
 */
public class FunctionClass {
    public final FunctionClassDescriptor descriptor;
    public final List parameters;

    public FunctionClass(FunctionClassDescriptor descriptor) {
        this.descriptor = descriptor;
        this.parameters = descriptor.getDeclaredTypeParameters();
    }

    public ReceiverParameterDescriptor getReceiverParameter() {
        return descriptor.getThisAsReceiverParameter();
    }
}
