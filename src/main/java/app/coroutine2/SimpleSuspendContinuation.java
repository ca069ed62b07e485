/*
 * A stateless ContinuationImpl with an explicit context: it rethrows a failed result and otherwise
 * returns the value it was resumed with, as is.
 */
package app.coroutine2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class SimpleSuspendContinuation extends ContinuationImpl {

    public SimpleSuspendContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
