/*
 * Callback that stores four references and, when invoked, passes its descriptor to
 * TypeUtils.markResolved and returns null whatever argument it receives.
 */
package app.types.javaattr;

import app.descriptors.ClassDescriptor;
import callback.AdCallback;
import app.types4.TypeUtils;

public final class ClassifierCallback implements AdCallback {
    public final Object descriptor;
    public final Object scope;
    public final Object cache;
    public final Object owner;

    public ClassifierCallback(Object descriptor, Object scope, Object cache, Object owner) {
        this.descriptor = descriptor;
        this.scope = scope;
        this.cache = cache;
        this.owner = owner;
    }

    @Override // app.functions.AdCallback
    public final Object invoke(Object value) {
        // descriptor must be a ClassDescriptor, or this cast throws ClassCastException on every
        // call.
        ClassDescriptor classDescriptor = (ClassDescriptor) this.descriptor;
        TypeUtils.markResolved(classDescriptor);
        return null;
    }
}
