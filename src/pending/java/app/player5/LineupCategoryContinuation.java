package app.player5;

import app.coroutine.base.Continuation;
import app.coroutine.internal.SuspendLambdaWithContextBase;

public final class LineupCategoryContinuation extends SuspendLambdaWithContextBase {

    public Object result;
    public int label;
    public TytChannelData secondOwnerState;
    public TytChannelData firstOwnerState;
    public final TytChannelData owner;

    /**
     * Stores the resumed value, sets the sign bit of label and re-enters
     * readLineupCategoryInMemory with a null argument.
     */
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
