/*
 * Suspension state for TytChannelData.getProgramInfo. invokeSuspend stores the result, marks label
 * with its top bit and calls getProgramInfo again, passing null for the first argument and itself
 * as the continuation.
 */
package app.player5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgramInfoContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getProgramInfo(null, this);
    }

    public ProgramInfoContinuation(TytChannelData owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final TytChannelData owner;
}
