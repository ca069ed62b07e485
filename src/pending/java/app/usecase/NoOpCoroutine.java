package app.usecase;

import core.Unit;
import app.coroutine.CoroutineScope;
import coroutines.Continuation;
import functions.Function2;
import internal.SuspendLambda;
import app.coroutine2.CoroutineSingletons;
import app.util.CommonUtils;

/**
 * Coroutine block that does nothing and completes with null.
 */
public final class NoOpCoroutine extends SuspendLambda implements Function2 {

    public NoOpCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies are always created with arity 2, whatever value the original constructor got.
        return new NoOpCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((NoOpCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwIfFailure(obj);
        return null;
    }
}
