package A3;

import kotlin.jvm.functions.Function3;

/**
 * Kotlin's Function3 under its short name.
 */
public interface d_2 extends Function3<Object, Object, Object, Object> {
}
