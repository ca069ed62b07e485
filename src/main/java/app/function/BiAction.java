package app.function;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument action (suspend blocks take the state and the continuation): Kotlin's Function2.
 */
public interface BiAction extends Function2<Object, Object, Object> {
}
