package app.usecase;

import coroutines.Continuation;

/**
 * Both loads suspend and hand their result back through the given continuation.
 */
public interface AdUseCase {
    Object loadWelcomeAd(Continuation continuation);
    Object loadPlayAd(Continuation continuation);
}
