package A3;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 under its short name.
 */
public interface b extends Function1<Object, Object> {
}
