/*
 * Resume point for LineupViewModel.loadChannelMap. It stores the resumed result, sets the top bit
 * of stateFlags, and calls loadChannelMap again with null arguments and itself as the
 * continuation.
 */
package app.epg.ui;

/**
 * Suspension state of {@link LineupViewModel#loadChannelMap}.
 */
public final class LoadChannelMapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final LineupViewModel viewModel;

    public LoadChannelMapContinuation(LineupViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.viewModel.loadChannelMap(null, null, this);
    }
}
