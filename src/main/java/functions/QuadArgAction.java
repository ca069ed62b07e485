package functions;

import kotlin.jvm.functions.Function4;

/**
 * Four-argument action: Kotlin's Function4 under the name the binders use.
 */
public interface QuadArgAction extends Function4<Object, Object, Object, Object, Object> {
}
