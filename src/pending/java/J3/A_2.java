package J3;

import kotlin.jvm.functions.Function0;

public final class A_2 implements Function0<Object> {
    public static final A_2 a = new A_2();

    @Override
    public final Object invoke() {
        // Reads C_2's static state before returning.
        G3.u_2[] properties = C_2.m;
        // Returns Object as the type. B_2 uses this as its fallback supertype.
        return Object.class;
    }
}
