package app.coroutine2;

import app.util.CommonUtils;

import app.coroutine3.SuspendLambdaBase;

import app.continuation.Continuation;

/**
 * Completes with the result it receives, rethrowing first if that result carries a failure.
 */
public final class SimpleContinuation extends SuspendLambdaBase {

    public SimpleContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CommonUtils.throwIfFailure(result);
        return result;
    }
}
