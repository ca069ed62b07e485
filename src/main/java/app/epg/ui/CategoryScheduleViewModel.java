/*
 * Holds the channel data source and the EPG rule utilities, and publishes two event streams. Each
 * stream is a MutableSharedFlow with no replay and no extra buffer. Each is exposed read-only
 * through asSharedFlow, so outside code can collect but not emit.
 */
package app.epg.ui;

import com.normedex.lib.api.epg.query.EpgRuleUtils;

import app.player5.ChannelDataSource;
import app.network.ErrorMapper;
import app.ui.BaseViewModel;

/**
 * View model holding the channel data source, the EPG rule utilities and two shared flows.
 */
public final class CategoryScheduleViewModel extends BaseViewModel {
    public final ChannelDataSource dataSource;
    public final EpgRuleUtils ruleUtils;
    public final kotlinx.coroutines.flow.MutableSharedFlow categoryFlow;
    public final kotlinx.coroutines.flow.SharedFlow categoryFlowWrapper;
    public final kotlinx.coroutines.flow.MutableSharedFlow scheduleFlow;
    public final kotlinx.coroutines.flow.SharedFlow scheduleFlowWrapper;

    public CategoryScheduleViewModel(ChannelDataSource dataSource, EpgRuleUtils ruleUtils, ErrorMapper errorMapper) {
        super(errorMapper);
        this.dataSource = dataSource;
        this.ruleUtils = ruleUtils;
        // Replay 0, buffer 0, SUSPEND: emit waits until every current collector takes the value, a
        // value emitted with no collectors is dropped, and a late collector never sees earlier
        // values.
        this.categoryFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.categoryFlowWrapper = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.categoryFlow);
        this.scheduleFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.scheduleFlowWrapper = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.scheduleFlow);
    }
}
