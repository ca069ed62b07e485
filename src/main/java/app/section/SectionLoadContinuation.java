/*
 * Resumes a suspended fetchEpgSchedule call on its SectionFragment, keeping the call's text views,
 * flag, result and progress label between suspensions.
 */
package app.section;

import android.widget.TextView;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SectionLoadContinuation extends ContinuationImpl {
    public TextView L$0;
    public TextView L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final SectionFragment owner;

    public SectionLoadContinuation(SectionFragment sectionFragment, Continuation continuation) {
        super(continuation);
        this.owner = sectionFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = Integer.MIN_VALUE;
        // Marks the sign bit of label, then calls fetchEpgSchedule again with this continuation
        // and returns that result unchanged.
        this.label |= i;
        return owner.fetchEpgSchedule(null, null, null, false, this);
    }
}
