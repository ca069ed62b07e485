/*
 * Resume point for LineupViewModel.loadSchedule. It saves the resumed result, sets the top bit of
 * stateFlags, and calls loadSchedule again with a null argument and itself as the continuation.
 */
package app.epg.ui;

/**
 * Suspension state of {@link LineupViewModel#loadSchedule}.
 */
public final class LoadScheduleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final LineupViewModel viewModel;

    public LoadScheduleContinuation(LineupViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.viewModel.loadSchedule(null, this);
    }
}
