package app.usecase;

import coroutines.Continuation;

/**
 * Suspend-style fetch by one string key; the result comes back through the continuation.
 */
public interface SectionFetcher {
    Object fetch(String str, Continuation continuation);
}
