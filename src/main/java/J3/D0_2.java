/*
 * Caches the initializer's result behind a soft reference, so the garbage collector may clear it
 * under memory pressure and the next invoke then recomputes it. There is no locking: two threads
 * that miss at the same moment may each run the initializer.
 */
package J3;

import java.lang.ref.SoftReference;
import kotlin.jvm.functions.Function0;

public final class D0_2 implements Function0<Object> {

    // Stored in place of a null value.
    public static final Object c = new Object();
    public volatile SoftReference b;
    public final Function0<Object> a;

    public D0_2(Object firstValue, Function0<Object> initializer) {
        // Rejecting a null initializer here means invoke can call a without checking it.
        if (initializer == null) {
            String message = String.format(
                    "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                    "initializer", "kotlin/reflect/jvm/internal/ReflectProperties$LazySoftVal", "<init>");
            throw new IllegalArgumentException(message);
        }
        this.b = null;
        this.a = initializer;
        if (firstValue != null) {
            this.b = new SoftReference(firstValue);
        }
    }

    @Override
    public Object invoke() {
        SoftReference value = this.b;
        if (value != null) {
            Object cached = value.get();
            // A cleared reference reads as null and falls through to recompute, while the sentinel
            // c is turned back into null for the caller.
            if (cached != null) {
                return cached == c ? null : cached;
            }
        }

        Object result = this.a.invoke();
        this.b = new SoftReference(result != null ? result : c);
        return result;
    }
}
