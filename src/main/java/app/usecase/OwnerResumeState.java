/*
 * Holds the suspension state for EpgScheduleQueryUseCase.getNowAndNextSchedule. invokeSuspend
 * records the resumed value, marks label, and re-enters the method with two nulls and itself, so
 * the method must take its inputs from saved state; key, timestamp, cached and owner are slots for
 * it.
 */
package app.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerResumeState extends ContinuationImpl {
    public final EpgScheduleQueryUseCase scheduler;
    public int label;
    public EpgScheduleQueryUseCase owner;
    public String key;
    public long timestamp;
    public Object cached;
    public Object result;

    public OwnerResumeState(EpgScheduleQueryUseCase epgScheduleQueryUseCase, Continuation continuation) {
        super(continuation);
        this.scheduler = epgScheduleQueryUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.scheduler.getNowAndNextSchedule(null, null, this);
    }
}
