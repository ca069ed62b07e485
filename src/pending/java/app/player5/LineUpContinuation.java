package app.player5;

import app.coroutine.base.Continuation;
import app.coroutine.internal.SuspendLambdaWithContextBase;

public final class LineUpContinuation extends SuspendLambdaWithContextBase {

    public int label;
    public Object result;
    public TytChannelData owner1;
    public TytChannelData firstOwnerState;
    public final TytChannelData owner;

    /**
     * Stores the resumed value, sets the sign bit of label, then re-enters getLineUp with this
     * same continuation.
     */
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
