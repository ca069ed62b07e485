package A3;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 under its short name.
 */
public interface a extends Function0<Object> {
}
