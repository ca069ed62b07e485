package q3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Lazy holder: the initializer runs once, on the first getValue, under a lock (Kotlin's lazy).
 */
public final class j_2 {
    private final Lazy<Object> value;

    public j_2(Function0<?> initializer) {
        this.value = LazyKt.lazy(initializer);
    }

    public final Object getValue() {
        return this.value.getValue();
    }
}
