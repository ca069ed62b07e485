/*
 * A stateless continuation bound to its completion: it rethrows a failed result and otherwise
 * returns the resumed value unchanged.
 */
package app.coroutine2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SimpleContinuation extends RestrictedContinuationImpl {

    public SimpleContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
