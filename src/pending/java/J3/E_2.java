package J3;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class E_2 extends x4.h_2 {
    public E_2(D4.v_2 scope, P3.f_2 classDescriptor) {
        super(scope, classDescriptor);
    }

    @Override
    public final List h() {
        // Always empty, whatever the scope or descriptor.
        return CollectionsKt.emptyList();
    }
}
