/*
 * Resumes a suspended getNowPlayingScheduleText call on its SectionViewModel, keeping that call's
 * result and progress label between suspensions.
 */
package app.section;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
    public SectionViewModel L$0;
    public Object result;
    public int label;
    public final SectionViewModel owner;

    public ResultContinuation(SectionViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = Integer.MIN_VALUE;
        // Sets the sign bit of label before re-entering the method with this same continuation,
        // and returns whatever that call returns.
        this.label |= i;
        return owner.getNowPlayingScheduleText(null, this);
    }
}
