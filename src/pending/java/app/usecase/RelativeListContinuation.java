package app.usecase;

import app.content.api.RelatedParserConfig;

import coroutine.Continuation;
import coroutineimpl.SuspendLambdaWithContextBase;

/**
 * Keeps the arguments and state of a suspended CdiRelativeListUseCase.invoke call.
 */
public final class RelativeListContinuation extends SuspendLambdaWithContextBase {

    public String arg1;
    public String arg2;
    public String arg3;
    public RelatedParserConfig job;
    public Object result;
    public int label;
    public final CdiRelativeListUseCase owner;

    public RelativeListContinuation(final CdiRelativeListUseCase owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks a resumption, so invoke picks up from label instead of starting over.
        label |= Integer.MIN_VALUE;
        Object object = owner.invoke(null, null, null, this);
        return object;
    }
}
