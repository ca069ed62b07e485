/*
 * Member scope over a class descriptor and storage manager that declares no functions of its own.
 */
package J3;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class E_2 extends kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope {
    public E_2(kotlin.reflect.jvm.internal.impl.storage.StorageManager scope, kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor) {
        super(scope, classDescriptor);
    }

    /**
     * Returns an empty list, so the base scope gets no declared functions from this class.
     */
    @Override
    public final List computeDeclaredFunctions() {
        return CollectionsKt.emptyList();
    }
}
