package app.coroutine2;

import app.util.CommonUtils;

import app.coroutine3.SuspendLambdaWithContextBase;

import app.continuation.ChannelLineupUpdateContinuation;
import app.continuation.Continuation;

/**
 * Completes with the result it receives, rethrowing first if that result carries a failure; it is
 * built with an explicit context.
 */
public final class SimpleSuspendContinuation extends SuspendLambdaWithContextBase {

    public SimpleSuspendContinuation(Continuation completion, ChannelLineupUpdateContinuation context) {
        super(completion, context);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CommonUtils.throwIfFailure(result);
        return result;
    }
}
