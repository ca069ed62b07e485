/*
 * Suspend lambda that calls reportError on its ViewModel with the stored error and finishes with
 * Unit. create builds a fresh copy bound to the given continuation, and invoke builds that copy
 * and runs its body at once. reportError starts another coroutine in viewModelScope, so the actual
 * report runs in that separate job.
 */
package app.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import com.normedex.lib.error.LiTVError;

public final class ShowErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseViewModel viewModel;
    public final LiTVError error;

    public ShowErrorCoroutine(BaseViewModel viewModel, LiTVError error, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.error = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowErrorCoroutine(viewModel, error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body does not use it.
        ShowErrorCoroutine coroutine = (ShowErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result can be ignored and Unit returned directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the error if the lambda was resumed with a failed Result, before anything is
        // reported.
        ResultKt.throwOnFailure(obj);
        viewModel.reportError(error);
        return Unit.INSTANCE;
    }
}
