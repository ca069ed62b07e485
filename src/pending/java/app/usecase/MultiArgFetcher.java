package app.usecase;

import coroutines.Continuation;

/**
 * Suspend-style fetch taking five string arguments; the result comes back through the
 * continuation.
 */
public interface MultiArgFetcher {
    Object fetch(String str, String str2, String str3, String str4, String str5, Continuation continuation);
}
