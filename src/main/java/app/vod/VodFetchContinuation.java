/*
 * Holds the state of a suspended removeFavorite2 call on the view model, namely the content id,
 * the last resumed result and the step label, and hands itself back to removeFavorite2 on resume.
 */
package app.vod;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VodFetchContinuation extends ContinuationImpl {
    public String contentId;
    public Object result;
    public int label;
    public final VodViewModel viewModel;

    public VodFetchContinuation(VodViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    // Stores the resumed result and re-enters the suspended call.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set and the lower bits are kept, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.removeFavorite2(null, this);
    }
}
