/*
 * Suspend lambda with no suspension point: its single run checks the incoming result and calls
 * submit, so it needs no label state. invoke creates a fresh instance for the scope and
 * continuation, then runs it with Unit.
 */
package app.keypad;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * DigitInput's job after the digit that fills the entry to maxLength: submits it at once, with no
 * wait for further digits.
 */
public final class ChannelScheduleAdapter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DigitInput digitInput;

    public ChannelScheduleAdapter(DigitInput digitInput, Continuation continuation) {
        super(2, continuation);
        this.digitInput = digitInput;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChannelScheduleAdapter(digitInput, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ChannelScheduleAdapter) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so submit does not run in that case.
        ResultKt.throwOnFailure(result);
        digitInput.submit();
        return Unit.INSTANCE;
    }
}
