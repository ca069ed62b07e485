package app.channel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuationD extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChannelViewModel viewModel;

    public ViewModelContinuationD(ChannelViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label makes fetchChannelList continue from its saved state
        // instead of starting over.
        label |= Integer.MIN_VALUE;
        return viewModel.fetchChannelList(null, null, this);
    }
}
