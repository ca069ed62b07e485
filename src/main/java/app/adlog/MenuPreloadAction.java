/*
 * A hand-written suspend lambda state machine: invoke makes a fresh copy through create and runs
 * invokeSuspend on it, and label records whether the send has begun, so a resume after suspension
 * returns Unit without sending the entry again.
 */
package app.adlog;

import ad.AdLogReporter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body AsyncAdLogListener launches for each ad log entry: it sends the entry through
 * the listener's AdLogReporter (made on first use) to the ad-log service.
 */
public final class MenuPreloadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AsyncAdLogListener listener;
    public final AdLog log;
    /**
     * 0 before the send starts and 1 once it has; a resumed call sees 1 and only finishes.
     */
    public int label;

    public MenuPreloadAction(AsyncAdLogListener listener, AdLog log, Continuation completion) {
        super(2, completion);
        this.listener = listener;
        this.log = log;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MenuPreloadAction(listener, log, completion);
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        return ((MenuPreloadAction) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure that the suspended send resumed with, before anything else runs.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object sent = ((AdLogReporter) listener.scope.getValue()).sendAdLog(log, this);
            // Returning the suspend marker gives the thread back; the coroutine machinery calls
            // invokeSuspend again with the send's result when it completes.
            if (sent == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return sent;
            }
        }
        return Unit.INSTANCE;
    }
}
