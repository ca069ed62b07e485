package app.usecase;

import coroutines.Continuation;

/**
 * Suspend-style load with no arguments; the result comes back through the continuation.
 */
public interface Loader {
    Object load(Continuation continuation);
}
