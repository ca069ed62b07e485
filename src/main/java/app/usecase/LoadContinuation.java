/*
 * Holds the suspension state for GetVodRecommendUseCase.getVodRecommend. invokeSuspend stores the
 * resumed value in result, marks label, and calls getVodRecommend again with itself, so it
 * continues from where it suspended.
 */
package app.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final GetVodRecommendUseCase owner;
    public int label;
    public Object result;

    public LoadContinuation(GetVodRecommendUseCase getVodRecommendUseCase, Continuation continuation) {
        super(continuation);
        this.owner = getVodRecommendUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getVodRecommend(this);
    }
}
