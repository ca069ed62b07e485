/*
 * Holds the suspension state for LayoutCategoryDataModel.requestPage in Kotlin's coroutine form.
 * The model and the label are kept between suspension points, and invokeSuspend re-enters
 * requestPage with this object once an awaited call finishes.
 */
package app.layout.filter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPageContinuation extends ContinuationImpl {
    public LayoutCategoryDataModel model;
    public Object result;
    public int label;
    public final LayoutCategoryDataModel owner;

    public FetchPageContinuation(LayoutCategoryDataModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call
        label |= Integer.MIN_VALUE;
        return owner.requestPage(null, 0, null, this);
    }
}
