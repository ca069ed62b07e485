/*
 * Suspension state for TytChannelData.findLineupByChannelId. Resuming records the result and ORs
 * Integer.MIN_VALUE into label, so a label of 1 becomes -2147483647, then re-enters the method
 * with null and this continuation.
 */
package app.player5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindLineupContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public TytChannelData owner1;
    public String text;

    public final Object invokeSuspend(Object d) {
        this.result = d;
        this.label |= Integer.MIN_VALUE;
        return owner.findLineupByChannelId(null, this);
    }

    public FindLineupContinuation(TytChannelData owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final TytChannelData owner;
}
