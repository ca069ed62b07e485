/*
 * Holds the suspension state for FilterApiImpl.getFilterItems: the pending API result and the
 * resume label. invokeSuspend stores the finished value in result and re-enters getFilterItems
 * with itself as the continuation.
 */
package app.layout.filter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadItemsContinuation extends ContinuationImpl {
    public Object apiResult;
    public Object result;
    public int label;
    public final FilterApiImpl owner;

    public LoadItemsContinuation(FilterApiImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call
        label |= Integer.MIN_VALUE;
        return owner.getFilterItems(this);
    }
}
