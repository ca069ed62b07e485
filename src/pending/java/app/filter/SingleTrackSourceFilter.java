/*
 * Stateless predicate shared through its single instance. It casts its argument to l0_2 and reads
 * t0().f(). It returns true only when that value is a c0_2 whose g_3() is a b0_2.
 */
package app.filter;

import E4.l0_2;

import P3.b0_2;
import P3.c0_2;
import P3.i_2;
import kotlin.jvm.functions.Function1;

public final class SingleTrackSourceFilter implements Function1<Object, Object> {
    public static final SingleTrackSourceFilter instance =
        new SingleTrackSourceFilter();

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not an l0_2 throws ClassCastException rather than yielding false.
        i_2 descriptor = ((l0_2) obj).t0().f();
        return Boolean.valueOf(descriptor != null
            && descriptor instanceof c0_2
            && ((c0_2) descriptor).g_3() instanceof b0_2);
    }


}
