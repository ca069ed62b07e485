package callback;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback: Kotlin's Function2 under the name the listeners use.
 */
public interface BiCallback extends Function2<Object, Object, Object> {
}
