/*
 * Holds the state of a suspended addFavorite2 call on the view model: the program info and content
 * id carried across suspension, the last resumed result and the step label, and passes itself back
 * to addFavorite2 on resume.
 */
package app.vod;

import mobile.MobileProgramInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VodResumeContinuation extends ContinuationImpl {
    public MobileProgramInfo programInfo;
    public String contentId;
    public Object result;
    public int label;
    public final VodViewModel viewModel;

    public VodResumeContinuation(VodViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    // Stores the resumed result and re-enters the suspended call.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.addFavorite2(null, this);
    }
}
