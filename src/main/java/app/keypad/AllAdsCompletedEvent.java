/*
 * Suspend-lambda state machine. On the first run label is 0 and a delay of delayMillis starts; if
 * the delay suspends, the method returns COROUTINE_SUSPENDED and later resumes with label 1, then
 * calls submit. If the job is cancelled during the delay, the resume carries a failure, so submit
 * is never reached.
 */
package app.keypad;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * DigitInput's job after a digit that leaves the entry short of maxLength: waits delayMillis and,
 * unless another digit cancels it first, submits what was typed.
 */
public final class AllAdsCompletedEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DigitInput digitInput;
    /**
     * 0 before the first run, 1 once the delay has been started.
     */
    public int label;

    public AllAdsCompletedEvent(DigitInput digitInput, Continuation continuation) {
        super(2, continuation);
        this.digitInput = digitInput;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance, so label starts at 0.
        return new AllAdsCompletedEvent(digitInput, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AllAdsCompletedEvent) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before delay, so that a resume lands in case 1.
                label = 1;
                if (DelayKt.delay(digitInput.delayMillis, this) == suspended) {
                    return suspended;
                }
                // A delay that completes without suspending falls straight through to submit.
                break;
            case 1:
                // Rethrows the failure a cancelled delay resumes with, which skips submit.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        digitInput.submit();
        return Unit.INSTANCE;
    }
}
