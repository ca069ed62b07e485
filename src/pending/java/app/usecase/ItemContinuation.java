package app.usecase;

import coroutines.Continuation;
import suspend.SuspendLambdaWithContextBase;

/**
 * Suspension state for the five-argument PlaybackUrlsUseCase.fetch.
 */
public final class ItemContinuation extends SuspendLambdaWithContextBase {

    public final PlaybackUrlsUseCase useCase;
    public PlaybackUrlsUseCase owner;
    public int label;
    public Object result;

    public ItemContinuation(PlaybackUrlsUseCase playbackUrlsUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = playbackUrlsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetch with this object as continuation so it resumes from the saved label.
        return this.useCase.fetch((String) null, (String) null, (String) null, (String) null, (String) null, this);
    }
}
