package app.search3;

import app.banner.AcsBannerUseCase;
import app.banner.AcsBannerUseCaseImpl;
import app.network.ErrorMapper;
import app.search.HistoryStore;
import app.search.SearchOptionsSource;
import app.search.SearchRepository;
import app.ui.BaseViewModel;

import flow.ChannelFlow;
import flow.ChannelFlowFactory;
import flow.ChannelFlowWrapper;

/**
 * Holds the repositories plus four channels, each exposed through its own wrapper flow.
 */
public final class SearchViewModel extends BaseViewModel {
    public final HistoryStore historyRepository;
    public boolean loading;
    public final SearchOptionsSource programRepository;
    public final SearchRepository adRepository;
    public final AcsBannerUseCase configRepository;
    public final ChannelFlowWrapper programsFlow;
    public final ChannelFlow programsChannel;
    public final ChannelFlowWrapper historyFlow;
    public final ChannelFlow historyChannel;
    public final ChannelFlowWrapper adsFlow;
    public final ChannelFlow adsChannel;
    public final ChannelFlowWrapper searchFlow;
    public final ChannelFlow searchChannel;

    public SearchViewModel(HistoryStore historyStore, SearchOptionsSource programRepository, SearchRepository adRepository, AcsBannerUseCaseImpl acsBannerUseCaseImpl, ErrorMapper errorMapper) {
        super(errorMapper);
        this.historyRepository = historyStore;
        this.programRepository = programRepository;
        this.adRepository = adRepository;
        this.configRepository = acsBannerUseCaseImpl;
        // Each channel is assigned before its wrapper is built from it. Swapping any of these
        // pairs would hand the wrapper a null channel.
        this.programsChannel = ChannelFlowFactory.create(0, null, 7);
        this.programsFlow = new ChannelFlowWrapper(this.programsChannel);
        this.historyChannel = ChannelFlowFactory.create(0, null, 7);
        this.historyFlow = new ChannelFlowWrapper(this.historyChannel);
        this.adsChannel = ChannelFlowFactory.create(0, null, 7);
        this.adsFlow = new ChannelFlowWrapper(this.adsChannel);
        this.searchChannel = ChannelFlowFactory.create(0, null, 7);
        this.searchFlow = new ChannelFlowWrapper(this.searchChannel);
    }
}
