package app.function;

import kotlin.jvm.functions.Function0;

/**
 * No-argument action: Kotlin's Function0 under the name the callers use.
 */
public interface Action1 extends Function0<Object> {
}
