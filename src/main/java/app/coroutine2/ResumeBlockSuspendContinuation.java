/*
 * Works like ResumeBlockContinuation but on ContinuationImpl, which takes an explicit
 * CoroutineContext. Label 0 invokes the block with the receiver and this object, label 1 returns
 * the value it was resumed with, and any third call throws IllegalStateException.
 */
package app.coroutine2;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class ResumeBlockSuspendContinuation extends ContinuationImpl {

    public int label;
    public final Function2 block;
    public final Object receiver;

    /**
     * The context is passed straight to the superclass and is not read again here.
     */
    public ResumeBlockSuspendContinuation(Continuation completion, CoroutineContext context, Function2 function, Object receiver) {
        super(completion, context);
        this.block = function;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                label = 1;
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
