package app.filter2;

import app.flow.ChannelFlow;
import app.flow.ChannelFlowFactory;
import app.flow.ChannelFlowWrapper;
import app.network.ErrorMapper;
import app.ui.BaseViewModel;

import api.filter.SessionConfig;

import com.normedex.lib.api.ILiTVConfig;

public final class FilterTabFragment extends BaseViewModel {
    public final SessionConfig pageSource;
    public final ILiTVConfig config;
    public final ChannelFlow pageFlow;
    public final ChannelFlowWrapper pageFlowHolder;

    public FilterTabFragment(SessionConfig pageSource, ILiTVConfig config, ErrorMapper netStatus) {
        super(netStatus);

        this.pageSource = pageSource;
        this.config = config;
        this.pageFlow = ChannelFlowFactory.create(
                0,
                null,
                7);
        // pageFlowHolder wraps the same pageFlow, so both refer to one flow.
        this.pageFlowHolder = new ChannelFlowWrapper(pageFlow);
    }
}
