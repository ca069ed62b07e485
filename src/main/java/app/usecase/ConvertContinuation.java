/*
 * Holds the suspension state for GetUrlsUseCase.fetchUrls. invokeSuspend records the resumed
 * value, marks label, and re-enters fetchUrls with three null strings and itself, so on resume the
 * method must read its inputs from the saved fields, not from those parameters.
 */
package app.usecase;

import kotlin.coroutines.Continuation;
import data.urls.PingApiImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.UnsupportedEncodingException;

public final class ConvertContinuation extends ContinuationImpl {
    public final GetUrlsUseCase useCase;
    public int label;
    /**
     * A writable slot, separate from useCase, which is the object invokeSuspend actually calls.
     */
    public GetUrlsUseCase owner;
    public String first;
    public String second;
    public String third;
    public PingApiImpl pingApi;
    public Object result;

    public ConvertContinuation(GetUrlsUseCase playbackUrlsUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = playbackUrlsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.fetchUrls((String) null, (String) null, (String) null, this);
    }
}
