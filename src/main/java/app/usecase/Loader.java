/*
 * A suspending load that takes only the caller's continuation.
 */
package app.usecase;

import kotlin.coroutines.Continuation;

public interface Loader {
    Object load(Continuation continuation);
}
