/*
 * Saved state of a suspended fetchLineups call on a TytChannelData. On resuming it stores the
 * result, sets label's top bit as the resume marker and calls fetchLineups again with 0 and
 * itself.
 */
package app.player5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchLineupsContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final TytChannelData owner;

    public final Object invokeSuspend(Object dataOfProcess) {
        this.result = dataOfProcess;
        this.label |= Integer.MIN_VALUE;

        return owner.fetchLineups(0, this);
    }

    public FetchLineupsContinuation(TytChannelData display, Continuation continuation2) {
        super(continuation2);
        this.owner = display;
    }

}
