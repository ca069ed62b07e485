package app.player5;

import app.coroutine.base.Continuation;
import app.coroutine.internal.SuspendLambdaWithContextBase;

public final class LoadChannelListContinuation extends SuspendLambdaWithContextBase {

    public TytChannelData firstOwnerState;
    public TytChannelData secondOwnerState;
    public Object result;
    public int label;
    public final TytChannelData owner;

    /**
     * Stores the resumed value, sets the sign bit of label, then re-enters loadChannelList with
     * this same continuation.
     */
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
