package functions;

import kotlin.jvm.functions.Function1;

/**
 * One-argument function: Kotlin's Function1 under the name the callers use.
 */
public interface UnaryFunction extends Function1<Object, Object> {
}
