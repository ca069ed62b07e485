/*
 * View model that keeps the session source and config and exposes a page flow. A MutableSharedFlow
 * with no replay and no extra buffer is built once and published read-only through pageFlowHolder.
 */
package app.filter2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import app.network.ErrorMapper;
import app.ui.BaseViewModel;

import api.filter.SessionConfig;

import com.normedex.lib.api.ILiTVConfig;

public final class FilterTabFragment extends BaseViewModel {
    public final SessionConfig pageSource;
    public final ILiTVConfig config;
    public final MutableSharedFlow pageFlow;
    public final SharedFlow pageFlowHolder;

    public FilterTabFragment(SessionConfig pageSource, ILiTVConfig config, ErrorMapper netStatus) {
        super(netStatus);

        this.pageSource = pageSource;
        this.config = config;
        // With zero replay and zero extra buffer under SUSPEND, an emit waits until every
        // subscriber has taken the value, and a value emitted while nothing subscribes is not
        // stored.
        this.pageFlow = SharedFlowKt.MutableSharedFlow(
                0,
                0,
                BufferOverflow.SUSPEND);
        this.pageFlowHolder = FlowKt.asSharedFlow(pageFlow);
    }
}
