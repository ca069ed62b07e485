/*
 * A two-step state machine that runs a stored two-argument function once, then hands back the
 * value it is later resumed with. The label field drives it: 0 calls the block with the receiver
 * and this continuation, 1 returns the resumed value, and any later call throws.
 */
package app.coroutine2;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumeBlockContinuation extends RestrictedContinuationImpl {

    public int label;
    public final Function2 block;
    public final Object receiver;

    public ResumeBlockContinuation(Function2 function, Object receiver, Continuation completion) {
        super(completion);
        this.block = function;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                label = 1;
                // A failed incoming result is rethrown here, so the block never runs after a
                // failure.
                ResultKt.throwOnFailure(result);

                Function2 function = block;
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 2);
                return function.invoke(receiver, this);
            case 1:
                label = 2;
                ResultKt.throwOnFailure(result);
                return result;

            default:
                throw new IllegalStateException("This coroutine had already completed".toString());
        }
    }
}
