/*
 * Suspension state for TytChannelData.getLineUp, whose only argument is the continuation.
 * invokeSuspend saves the result, sets label's sign bit as the resume marker and calls getLineUp
 * with this object.
 */
package app.player5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LineUpContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public TytChannelData owner1;
    public TytChannelData firstOwnerState;
    public final TytChannelData owner;

    public final Object invokeSuspend(Object d) {
        this.result = d;
        this.label |= Integer.MIN_VALUE;

        return this.owner.getLineUp(this);
    }

    public LineUpContinuation(TytChannelData owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

}
