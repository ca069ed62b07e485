/*
 * Holds the bookmark screen's state. That state is a loading flag that starts true, a
 * CategoryLoader created on first use, and three values taken from that loader through lazy
 * providers. Refreshing launches CategoryLoadJob in the view model's scope and returns without
 * waiting for it.
 */
package app.library.favorite;

import androidx.lifecycle.ViewModelKt;

import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.domain.use_case.user.fav_vod.FavoriteVodUseCase;
import com.normedex.lib.utils.Log;

import app.bookmark.BookmarkRepository;
import app.metadata.AnalyticsTracker;
import app.network.ErrorMapper;
import app.ui.BaseViewModel;

public final class BookmarkViewModel
extends BaseViewModel {
    public final FavoriteVodUseCase favoriteVodUseCase;
    public final BookmarkRepository dataSource;
    public final AnalyticsTracker bookmarkStore;
    public final ILiTVConfig config;
    /**
     * Starts as true, so the screen reads as loading until false is written.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow loadingFlow;
    /**
     * Read-only view of loadingFlow for observers.
     */
    public final kotlinx.coroutines.flow.StateFlow loadingState;
    public final kotlin.Lazy contentTypeMetaLazy;
    public final kotlin.Lazy categoryStateLazy;
    public final kotlin.Lazy selectedFlowLazy;
    public final kotlin.Lazy stateHolderLazy;

    public BookmarkViewModel(BookmarkRepository bookmarkRepository, FavoriteVodUseCase favoriteVodUseCase, AnalyticsTracker analyticsTracker, ILiTVConfig iLiTVConfig, ErrorMapper errorMapper) {
        super(errorMapper);
        this.dataSource = bookmarkRepository;
        this.favoriteVodUseCase = favoriteVodUseCase;
        this.bookmarkStore = analyticsTracker;
        this.config = iLiTVConfig;
        this.loadingFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.loadingState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.loadingFlow);
        // Ids 0, 1 and 2 each read through getStateHolder, so the first access to any of these
        // three lazies also creates the loader held by stateHolderLazy.
        ViewModelStateProvider contentTypeMetaProvider = new ViewModelStateProvider(this, 0);
        this.contentTypeMetaLazy = kotlin.LazyKt.lazy(contentTypeMetaProvider);
        ViewModelStateProvider categoryStateProvider = new ViewModelStateProvider(this, 1);
        this.categoryStateLazy = kotlin.LazyKt.lazy(categoryStateProvider);
        ViewModelStateProvider selectedFlowProvider = new ViewModelStateProvider(this, 2);
        this.selectedFlowLazy = kotlin.LazyKt.lazy(selectedFlowProvider);
        ViewModelStateProvider stateHolderProvider = new ViewModelStateProvider(this, 3);
        this.stateHolderLazy = kotlin.LazyKt.lazy(stateHolderProvider);
    }

    /**
     * Returns the same CategoryLoader on every call; the first call builds it with the view
     * model's scope, analytics tracker and config.
     */
    public final CategoryLoader getStateHolder() {
        return (CategoryLoader)this.stateHolderLazy.getValue();
    }

    public final void refreshBookmarks() {
        kotlinx.coroutines.CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(this);
        CategoryLoadJob categoryLoadJob = new CategoryLoadJob(this, null);
        // The inherited scope field is passed along with the job, and the call returns at once
        // without waiting for the load.
        launcher.CoroutineLauncher.launch(coroutineScope, this.scope, null, categoryLoadJob, 2);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        Log.d("FragmentLibBookmarkVM", "onCleared");
    }
}
