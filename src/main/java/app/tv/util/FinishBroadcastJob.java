/*
 * A suspend lambda that logs an error and sends a broadcast with a fixed action through the
 * worker's application context. It returns ListenableWorker success, or failure if an Exception is
 * thrown along the way. create makes a fresh instance bound to the same worker for each run, and
 * invoke creates one and runs it at once with Unit.
 */
package app.tv.util;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;

import com.normedex.lib.tv.utils.FinishBroadcastWorker;

import kotlin.coroutines.Continuation;

public final class FinishBroadcastJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FinishBroadcastWorker worker;

    public FinishBroadcastJob(FinishBroadcastWorker worker, Continuation completion) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, completion);
        this.worker = worker;
    }

    @NonNull
    @Override
    public final Continuation create(Object value, @NonNull Continuation completion) {
        return new FinishBroadcastJob(this.worker, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object o) {
        // The scope is cast but create ignores it; only the completion is carried into the new
        // instance.
        return ((FinishBroadcastJob) create((CoroutineScope) coroutineScope, (Continuation) o)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed incoming result is rethrown here, outside the try, so it propagates instead of
        // becoming a failure result.
        ResultKt.throwOnFailure(result);

        ListenableWorker.Result resultDoWork;

        try {
            FinishBroadcastWorker worker = this.worker;
            // A null worker makes getClass throw inside the try, so the job returns failure.
            worker.getClass();
            Log.e("FinishBroadcastWorker", "背景超過 15.0 分鐘 自殺嘍~~~~~~~~~~~~~~~");
            Intent intent = new Intent();
            intent.setAction("com.normedex.tyt.broadcast.finish");
            worker.getApplicationContext().sendBroadcast(intent);
            resultDoWork = ListenableWorker.Result.success();
        } catch (Exception e) {
            resultDoWork = ListenableWorker.Result.failure();
        }

        return resultDoWork;
    }
}
