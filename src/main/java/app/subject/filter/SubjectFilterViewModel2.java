/*
 * View model that keeps a config, an analytics tracker and a filter search repository, and builds
 * its DataModel lazily through an ActionRunner on the first getComponent call.
 */
package app.subject.filter;

import api.factory.ActionRunner;
import api.filter.FilterSearchRepository;
import api.filter.FilterSearchRepository;

import app.layout.filter.DataModel;
import app.layout.filter.LayoutCategoryDataModel;
import app.metadata.AnalyticsTracker;
import app.network.ErrorMapper;
import app.ui.BaseViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;

import com.normedex.lib.api.ILiTVConfig;

public final class SubjectFilterViewModel2 extends BaseViewModel {
    public final ILiTVConfig config;
    public final Lazy componentLazy;
    public boolean pendingRefresh;
    public final AnalyticsTracker settings;
    public final FilterSearchRepository repository;

    public SubjectFilterViewModel2(ILiTVConfig config, AnalyticsTracker settings, FilterSearchRepository repository, ErrorMapper errorMapper) {
        super(errorMapper);
        this.config = config;
        this.settings = settings;
        this.repository = repository;
        ActionRunner runner = new ActionRunner(this, 22);
        this.componentLazy = LazyKt.lazy(runner);
    }

    public final DataModel getComponent() {
        return (DataModel) this.componentLazy.getValue();
    }

    @Override
    public final void onCleared() {
        // Calling getComponent here creates the data model if it was never requested; its onResult
        // callback is then cleared, and the model must be a LayoutCategoryDataModel or the cast
        // throws.
        super.onCleared();
        ((LayoutCategoryDataModel) getComponent()).onResult = null;
    }
}
