/*
 * Holds the search page's repositories and four pairs of shared flows, and starts loading work in
 * its own coroutine scope. Each mutable flow is paired with a read-only view made by asSharedFlow,
 * so holders of the view can collect but not emit. Work launched here runs in viewModelScope and
 * is cancelled when the view model is cleared.
 */
package app.search3;

import app.banner.AcsBannerUseCase;
import app.banner.AcsBannerUseCaseImpl;
import app.network.ErrorMapper;
import app.search.HistoryStore;
import app.search.SearchOptionRepository;
import app.search.SearchRepository;
import app.ui.BaseViewModel;
import androidx.lifecycle.ViewModelKt;
import callback.AdCallback;
import launcher.CoroutineLauncher;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SearchViewModel extends BaseViewModel {
    public final HistoryStore historyRepository;
    public boolean loading;
    public final SearchOptionRepository programRepository;
    /**
     * SearchListAction checks isEnabled on this repository to decide whether another page is
     * fetched.
     */
    public final SearchRepository adRepository;
    public final AcsBannerUseCase configRepository;
    public final SharedFlow programsFlow;
    public final MutableSharedFlow programsChannel;
    public final SharedFlow historyFlow;
    public final MutableSharedFlow historyChannel;
    public final SharedFlow adsFlow;
    public final MutableSharedFlow adsChannel;
    public final SharedFlow searchFlow;
    public final MutableSharedFlow searchChannel;

    public SearchViewModel(HistoryStore historyStore, SearchOptionRepository programRepository, SearchRepository adRepository, AcsBannerUseCaseImpl acsBannerUseCaseImpl, ErrorMapper errorMapper) {
        super(errorMapper);
        this.historyRepository = historyStore;
        this.programRepository = programRepository;
        this.adRepository = adRepository;
        this.configRepository = acsBannerUseCaseImpl;
        // No replay and no extra buffer: an emission suspends until every current subscriber has
        // taken it, and a value emitted while nobody collects is dropped, so a later subscriber
        // never sees it.
        this.programsChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.programsFlow = FlowKt.asSharedFlow(this.programsChannel);
        this.historyChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.historyFlow = FlowKt.asSharedFlow(this.historyChannel);
        this.adsChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.adsFlow = FlowKt.asSharedFlow(this.adsChannel);
        this.searchChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.searchFlow = FlowKt.asSharedFlow(this.searchChannel);
    }

    /** The ad unit of the search page's banner. */
    public static final String AD_UNIT = "large_mobile_banner";

    /** Loads the hot searches, shown under a keyword that found nothing. */
    public final void loadHotSearch() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new HotSearchLoader(this, null), 3);
    }

    /** Loads the banner ads and hands them to callback (SearchResultHandler kind 1). */
    public final void loadAds(AdCallback callback) {
        // Kind 0 of SearchResultHandler starts the same AdScheduleChecker directly, passing a
        // kind-5 handler, when it refreshes the banner.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new AdScheduleChecker(this, callback, null), 3);
    }
}
