package app.library.favorite

import androidx.lifecycle.viewModelScope
import app.metadata.AnalyticsTracker
import app.network.ErrorMapper
import app.ui.BaseViewModel
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.domain.use_case.user.fav_vod.FavoriteVodUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * View model of the library's favourite-programs tab, the twin of BookmarkViewModel: it loads the
 * favourite programs, files them under the content-type categories of one CategoryLoader and
 * removes the ones picked in edit mode.
 */
class LibraryFavoriteViewModel(
    val favoriteVodUseCase: FavoriteVodUseCase,
    analyticsTracker: AnalyticsTracker,
    val config: ILiTVConfig,
    errorMapper: ErrorMapper
) : BaseViewModel(errorMapper) {

    private val schedule by lazy { CategoryLoader(viewModelScope, analyticsTracker, config) }

    /** True while the favourites load. */
    val modeState = MutableStateFlow(false)

    /** The favourite programs of the selected category. */
    val programState get() = currentSchedule().categoryStateHolder

    /** The categories the favourites fall under, "All" first. */
    val categoryState get() = currentSchedule().filterStateHolder

    /** The selected category. */
    val scheduleState get() = currentSchedule().selectedStateHolder

    /** Whether the favourites are loading. */
    val favoriteStatusState = modeState.asStateFlow()

    fun currentSchedule(): CategoryLoader = schedule

    /** Loads the favourites again and files them under the categories. */
    fun refresh() {
        viewModelScope.launch(scope, block = LoadFavoritesSuspend(this))
    }
}
