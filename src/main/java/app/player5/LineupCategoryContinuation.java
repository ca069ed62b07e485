/*
 * Keeps a suspended readLineupCategoryInMemory call of a TytChannelData. On resuming it records
 * the result, flags label with Integer.MIN_VALUE and calls the method again, giving null for its
 * first argument and itself as the continuation.
 */
package app.player5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LineupCategoryContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public TytChannelData secondOwnerState;
    public TytChannelData firstOwnerState;
    public final TytChannelData owner;

    public final Object invokeSuspend(Object a) {
        this.result = a;
        this.label |= Integer.MIN_VALUE;
        return owner.readLineupCategoryInMemory(null, this);
    }

    public LineupCategoryContinuation(TytChannelData owner, Continuation toResume) {
        super(toResume);
        this.owner = owner;
    }

}
