/*
 * Holds the suspension state for GetContentTypeUseCase.getContentTypes. invokeSuspend stores the
 * resumed value in result, marks label, and calls getContentTypes again with itself, so the method
 * resumes from its saved state; contentTypeApi is a slot for an API object kept across the
 * suspension.
 */
package app.usecase;

import com.normedex.lib.api.ccc.GetContentTypeApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentTypeContinuation extends ContinuationImpl {
    public final GetContentTypeUseCase owner;
    public int label;
    public GetContentTypeApi contentTypeApi;
    public Object result;

    public ContentTypeContinuation(GetContentTypeUseCase getContentTypeUseCase, Continuation continuation) {
        super(continuation);
        this.owner = getContentTypeUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getContentTypes(this);
    }
}
