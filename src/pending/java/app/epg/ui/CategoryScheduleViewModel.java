package app.epg.ui;

import com.normedex.lib.api.epg.query.EpgRuleUtils;

import data.ChannelDataRepository;
import app.player5.ChannelDataSource;
import app.network.ErrorMapper;
import app.ui.BaseViewModel;

/**
 * View model holding the channel data source, the EPG rule utilities and two shared flows.
 */
public final class CategoryScheduleViewModel extends BaseViewModel {
    public final ChannelDataSource dataSource;
    public final EpgRuleUtils ruleUtils;
    public final T4.F_2 categoryFlow;
    public final T4.z_2 categoryFlowWrapper;
    public final T4.F_2 scheduleFlow;
    public final T4.z_2 scheduleFlowWrapper;

    /**
     * The repository is stored in a ChannelDataSource field, so ChannelDataRepository must be
     * assignable to that type.
     */
    public CategoryScheduleViewModel(ChannelDataRepository dataSource, EpgRuleUtils ruleUtils, ErrorMapper errorMapper) {
        super(errorMapper);
        this.dataSource = dataSource;
        this.ruleUtils = ruleUtils;
        this.categoryFlow = T4.G_2.a(0, null, 7);
        // Each wrapper is built from the flow created just before it. Creating a flow must
        // therefore come before creating its wrapper.
        this.categoryFlowWrapper = new T4.z_2(this.categoryFlow);
        this.scheduleFlow = T4.G_2.a(0, null, 7);
        this.scheduleFlowWrapper = new T4.z_2(this.scheduleFlow);
    }
}
