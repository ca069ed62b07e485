package callback;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callback: Kotlin's Function1 under the name the listeners use.
 */
public interface AdCallback extends Function1<Object, Object> {
}
