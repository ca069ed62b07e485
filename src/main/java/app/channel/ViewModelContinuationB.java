package app.channel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuationB extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChannelViewModel viewModel;

    public ViewModelContinuationB(ChannelViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label makes fetchChannelMap continue from its saved state instead
        // of starting over.
        label |= Integer.MIN_VALUE;
        return viewModel.fetchChannelMap(null, null, this);
    }
}
