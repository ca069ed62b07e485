/*
 * invokeSuspend saves the resumed value, marks label, and re-enters GetUrlsUseCase.fetch with five
 * null strings and itself, so on resume fetch relies on state it saved rather than on those
 * arguments; owner is a writable slot besides the fixed useCase.
 */
package app.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for the five-argument GetUrlsUseCase.fetch.
 */
public final class ItemContinuation extends ContinuationImpl {

    public final GetUrlsUseCase useCase;
    public GetUrlsUseCase owner;
    public int label;
    public Object result;

    public ItemContinuation(GetUrlsUseCase playbackUrlsUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = playbackUrlsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.fetch((String) null, (String) null, (String) null, (String) null, (String) null, this);
    }
}
