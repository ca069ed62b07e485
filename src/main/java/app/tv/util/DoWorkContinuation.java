/*
 * A continuation for FinishBroadcastWorker.doWork: on resumption it saves the incoming result,
 * flags its label and calls doWork again with itself.
 */
package app.tv.util;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.normedex.lib.tv.utils.FinishBroadcastWorker;

import kotlin.coroutines.Continuation;

public final class DoWorkContinuation extends ContinuationImpl {

    public final FinishBroadcastWorker worker;
    public Object result;
    public int label;

    public DoWorkContinuation(FinishBroadcastWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored on this object before the call, so doWork can read the resumed value from the
        // continuation it receives.
        this.result = result;
        // high bit marks this call as a resumption
        label = label | Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
