/*
 * Holds the filter screen's query state (filter value map, selected items, current page) and
 * starts page loads. loadContent records the requested page, sets the transition state to LOADING
 * and launches a FilterMetaLoader bound to this view model. A failure routed through reportError
 * steps pageNumber back by one. Callers must fill filterValueMap first, because a null or empty
 * map turns loadContent into a no-op.
 */
package app.filter3;

import androidx.lifecycle.ViewModelKt;

import api.filter.PlayerController;
import api.filter.FilterSearchRepository;
import api.filter.model.FilterItem;
import api.filter.model.Pagination;

import app.network.ErrorMapper;
import app.ui.BaseViewModel;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.error.LiTVError;
import com.normedex.lib.utils.Log;
import com.pritedor.lib.api.sections.obj.Meta;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import launcher.CoroutineLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class FilterContentViewModel extends BaseViewModel {

    public final PlayerController repository3;
    public final ILiTVConfig config;
    /**
     * Zero replay and zero extra buffer with SUSPEND, so each emit waits until a collector takes
     * the value; it is exposed read-only as sharedFlow.
     */
    public final MutableSharedFlow flow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow sharedFlow;
    public FilterItem currentFilter;
    public HashMap<String, String> filterValueMap;
    public ArrayList<Meta> selectedItems;
    public Pagination selectedFilter;
    @Override
    public final void reportError(LiTVError error) {
        super.reportError(error);
        // Steps back past the page that failed; for example, an error while loading page 3 leaves
        // pageNumber at 2.
        --pageNumber;
    }

    public int pageNumber = 1;

    /** Whether a page is being fetched or has arrived (set by loadContent and FilterMetaLoader). */
    public final MutableStateFlow<TransState> transitionFlow = StateFlowKt.MutableStateFlow(TransState.IDLE);

    public final StateFlow<TransState> getTransitionFlow() {
        return transitionFlow;
    }
    public boolean loading;
    public boolean isTablet;

    public FilterContentViewModel(FilterSearchRepository repository3, ILiTVConfig config, ErrorMapper errorMapper) {
        super(errorMapper);
        this.repository3 = repository3;
        this.config = config;
        this.sharedFlow = FlowKt.asSharedFlow(this.flow);
        this.selectedItems = new ArrayList<Meta>();
        this.filterValueMap = new HashMap<String, String>();
    }

    public final void loadContent(int page) {
        Log.info("FragmentFilterContentVM", "load(" + page + "), filterValueMap = " + this.filterValueMap);
        Map filterValueMap = this.filterValueMap;
        // XOR with true negates isEmpty, so loading needs a non-null, non-empty map.
        if (filterValueMap != null && filterValueMap.isEmpty() ^ true) {
            // The page is recorded before launching, so the loader and reportError both see the
            // page being fetched.
            this.pageNumber = page;
            this.transitionFlow.setValue(TransState.LOADING);
            // Launched in viewModelScope, so the load is cancelled when the view model is cleared.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), this.scope, null, new FilterMetaLoader(this), 2);
        }
    }
}
