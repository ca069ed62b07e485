/*
 * Resume state for TytChannelData.loadChannelList, carrying two TytChannelData fields besides
 * result and label. invokeSuspend stores the result, sets label's top bit as the resume marker and
 * calls loadChannelList again with this continuation.
 */
package app.player5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadChannelListContinuation extends ContinuationImpl {

    public TytChannelData firstOwnerState;
    public TytChannelData secondOwnerState;
    public Object result;
    public int label;
    public final TytChannelData owner;

    public final Object invokeSuspend(Object dataOfProcess) {
        this.result = dataOfProcess;
        this.label |= Integer.MIN_VALUE;
        
        return owner.loadChannelList(this);
    }

    public LoadChannelListContinuation(TytChannelData type, Continuation key) {
        super(key);
        this.owner = type;
    }

}
