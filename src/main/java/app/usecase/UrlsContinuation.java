/*
 * Holds the suspension state for GetURLsUseCase.fetch. invokeSuspend records the resumed value,
 * marks label, and re-enters fetch with five null strings and itself, so the method must take its
 * inputs from saved state. The fields first to fourth, cached, receiver and owner, a GetURLsApi
 * despite its name, are slots for it.
 */
package app.usecase;

import com.normedex.lib.api.load.GetURLsApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UrlsContinuation extends ContinuationImpl {
    public final GetURLsUseCase useCase;
    public int label;
    public GetURLsUseCase receiver;
    public GetURLsApi owner;
    public String first;
    public String second;
    public String third;
    public String fourth;
    public Object cached;
    public Object result;

    public UrlsContinuation(GetURLsUseCase getURLsUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = getURLsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.fetch((String) null, (String) null, (String) null, (String) null, (String) null, this);
    }
}
