/*
 * Holds suspended state for TopicSectionsFragment.updateEpgSchedule: the resumed result, the
 * label, two TextViews and a loaded flag.
 */
package app.topic;

import android.widget.TextView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SectionsLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TopicSectionsFragment owner;
    public SectionsLoadContinuation(TopicSectionsFragment owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;

    }

    // Stores the resumed value, flags the label and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object obj) {
        // On resume, the value is stored and the top bit of label is set. updateEpgSchedule is
        // then called again with this object as its continuation, and with nulls and false as its
        // other arguments.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateEpgSchedule(null, null, null,
                false, (Continuation) this);
    }

    public TextView headerView = null;
    public boolean loaded = false;
    public TextView subHeaderView = null;
}
