/*
 * Stateless predicate shared through its single instance. It reads t0().f() from its l0_2 argument
 * and returns true when that value is either a b0_2 or a c0_2.
 */
package app.filter;

import E4.l0_2;

import P3.b0_2;
import P3.c0_2;
import P3.i_2;
import kotlin.jvm.functions.Function1;

public final class SourceTypeFilter implements Function1<Object, Object> {
    public static final SourceTypeFilter instance =
        new SourceTypeFilter();

    @Override
    public final Object invoke(Object obj) {
        i_2 descriptor = ((l0_2) obj).t0().f();
        // This accepts every value SingleTrackSourceFilter accepts, and more.
        return Boolean.valueOf(descriptor != null
            && (descriptor instanceof b0_2 || descriptor instanceof c0_2));
    }


}
