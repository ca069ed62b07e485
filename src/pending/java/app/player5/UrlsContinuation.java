package app.player5;

import app.coroutine.base.Continuation;
import app.coroutine.internal.SuspendLambdaWithContextBase;

public final class UrlsContinuation extends SuspendLambdaWithContextBase {

    public Object result;
    public int label;

    /**
     * Stores the resumed value, sets the sign bit of label and re-enters getUrls with both
     * arguments null.
     */
    public final Object invokeSuspend(Object d) {
        this.result = d;
        this.label |= Integer.MIN_VALUE;

        return this.owner.getUrls(null, null, this);
    }

    public UrlsContinuation(TytChannelData owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final TytChannelData owner;
}
