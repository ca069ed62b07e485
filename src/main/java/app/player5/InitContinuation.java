/*
 * Holds a suspended TytChannelData.init call, with the resume marker kept in state rather than
 * label. invokeSuspend stores the result, sets state's top bit and calls init again with null and
 * itself.
 */
package app.player5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public TytChannelData owner1;
    public String url;
    public int index;
    public final TytChannelData owner;

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        
        return this.owner.init(null, this);
    }

    public InitContinuation(TytChannelData data, Continuation continuation) {
        super(continuation);
        this.owner = data;
    }

}
