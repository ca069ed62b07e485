package app.function;

import kotlin.jvm.functions.Function3;

/**
 * Three-argument callback: Kotlin's Function3 under the name the listeners use.
 */
public interface TriCallback extends Function3<Object, Object, Object, Object> {
}
