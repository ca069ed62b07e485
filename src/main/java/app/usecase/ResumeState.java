/*
 * Holds the suspension state for EpgScheduleQueryUseCase.groupScheduleByDate. invokeSuspend
 * records the resumed value, marks label, and re-enters the method with two nulls and itself, so
 * the method must take its inputs from saved state; key, cached and owner are slots for it.
 */
package app.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeState extends ContinuationImpl {
    public final EpgScheduleQueryUseCase scheduler;
    public int label;
    public EpgScheduleQueryUseCase owner;
    public String key;
    public Object cached;
    public Object result;

    public ResumeState(EpgScheduleQueryUseCase epgScheduleQueryUseCase, Continuation continuation) {
        super(continuation);
        this.scheduler = epgScheduleQueryUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.scheduler.groupScheduleByDate(null, null, this);
    }
}
