/*
 * Holds the VOD page's state and sends it to the page through SharedFlows, each a
 * MutableSharedFlow built with defaults, so nothing is replayed and a value emitted while no one
 * collects is lost. The favorite helpers wrap the favorite use case and turn bad input or
 * exceptions into an ErrorResult or false instead of throwing. checkBookmark records the current
 * program and emits its bookmark only when series, season and episode all match, otherwise null.
 * Filter state lives in a lazily created FilterApiImpl tied to viewModelScope, and its result
 * callback is cleared in onCleared.
 */
package app.vod

import androidx.lifecycle.viewModelScope
import api.filter.PlayerController
import app.metadata.AnalyticsTracker
import app.banner.AcsBannerUseCase
import app.bookmark.BookmarkRepository
import app.layout.filter.DataModel
import app.layout.filter.FilterApiImpl
import app.layout.filter.LayoutCategoryDataModel
import app.network.ErrorMapper
import mobile.MobileProgramInfo
import tyt.mobile.model.Series
import kotlinx.coroutines.Dispatchers
import bookmark.ErrorResult
import app.search.SearchOptionRepository as SearchOptionsSource
import app.search.SearchRepository
import app.ui.BaseViewModel
import app.usecase.RelatedProgramSource
import app.usecase.TytPrefUtils
import app.usecase.UserRepository
import app.usecase.VodRepository
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.domain.use_case.user.fav_vod.FavoriteVodUseCase
import com.normedex.lib.error.LiTVError
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.user.bookmark.TytBookmark
import com.pritedor.lib.api.user.favorite.TytFavoriteVod
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import callback.AdCallback

class VodViewModel(
    val vodRepository: VodRepository,
    val userRepository: UserRepository,
    val watchRepository: RelatedProgramSource,
    private val favoriteVodUseCase: com.normedex.lib.domain.use_case.user.fav_vod.FavoriteVodUseCase,
    val playbackRepository: TytPrefUtils,
    val settingsStore: SearchOptionsSource,
    private val bookmarkRepository: BookmarkRepository,
    val adsRepository: SearchRepository,
    val subscriptionRepository: AcsBannerUseCase,
    val analyticsTracker: AnalyticsTracker,
    val playerController: PlayerController,
    errorMapper: ErrorMapper,
    val config: ILiTVConfig
) : BaseViewModel(errorMapper) {
    /**
     * No replay or buffer: emit suspends until every current collector has taken the value, so the
     * page must be collecting before loads emit.
     */
    private val _signals: MutableSharedFlow<MobileProgramInfo> = MutableSharedFlow()
    val signals: SharedFlow<MobileProgramInfo> = _signals.asSharedFlow()
    private val _updates: MutableSharedFlow<Series> = MutableSharedFlow()
    val updates: SharedFlow<Series> = _updates.asSharedFlow()
    private val _requests: MutableSharedFlow<Int> = MutableSharedFlow()
    val requests: SharedFlow<Int> = _requests.asSharedFlow()
    private val _favoriteUpdates: MutableSharedFlow<List<Any>> = MutableSharedFlow()
    val favoriteUpdates: SharedFlow<List<Any>> = _favoriteUpdates.asSharedFlow()
    /**
     * emitFavorites sends this list object itself on favoriteUpdates.
     */
    var favorites: ArrayList<Any> = ArrayList()
    private val _bookmark: MutableSharedFlow<TytBookmark?> = MutableSharedFlow()
    val bookmarks: SharedFlow<TytBookmark?> = _bookmark.asSharedFlow()
    private val _playback: MutableSharedFlow<ArrayList<*>?> = MutableSharedFlow()
    val playback: SharedFlow<ArrayList<*>?> = _playback.asSharedFlow()
    /**
     * Created on first access; onCleared reads it, so if nothing used it before, it is built at
     * clear time just to have its callback cleared.
     */
    val state: DataModel by lazy {
        FilterApiImpl(viewModelScope, config, analyticsTracker, playerController)
    }
    /**
     * Set inside checkBookmark's coroutine, so it changes when that coroutine runs, not when
     * checkBookmark returns.
     */
    var currentVod: MobileProgramInfo? = null
    private var pendingRefresh = false
    /** Set by the page from the device class before the first load. */
    var isTablet = false
    /** Where the loads run (program info, series tree, related programmes, banner). */
    val ioDispatcher = Dispatchers.IO
    /** The jobs emit through these: program info, series tree, banner ads, related programmes. */
    val mutableSignals get() = _signals
    val mutableUpdates get() = _updates
    val mutablePlayback get() = _playback
    /**
     * Public and mutable, with no private backing field; thirdUpdates wraps it in a new read-only
     * view on each access.
     */
    val relatedPrograms: MutableSharedFlow<List<Any?>> = MutableSharedFlow()

    // What the page collects, in the order of VodFlowCollector's modes: errors, program info,
    // related programmes, play-next recommendations, series, banner ads, bookmark.
    val firstUpdates get() = events
    val secondUpdates get() = signals
    val thirdUpdates get() = relatedPrograms.asSharedFlow()
    val fourthUpdates get() = favoriteUpdates
    val fifthUpdates get() = updates
    val sixthUpdates get() = playback
    val seventhUpdates get() = bookmarks

    /**
     * Drops the data model's onResult callback after the base cleanup; the cast requires state to
     * be a LayoutCategoryDataModel.
     */
    override fun onCleared() {
        super.onCleared()
        (state as LayoutCategoryDataModel).onResult = null
    }

    /**
     * Logs, then emits the error on eventFlow in a new coroutine so callers need not suspend; once
     * viewModelScope is cancelled the emit no longer runs.
     */
    override fun reportError(e: com.normedex.lib.error.LiTVError) {
        Log.c("FragmentVodVM", "onLiTVError($e)")
        viewModelScope.launch {
            Log.e("FragmentVodVM", "onLiTVError emit error $e")
            eventFlow.emit(e)
        }
    }

    suspend fun addFavorite2(obj: MobileProgramInfo?): Any? {
        try {
            val seriesId = obj?.seriesId
            // A null program, a null series id and an empty series id all return code 5001 built
            // by repository.buildError; for example, seriesId "" never reaches the use case.
            if (obj == null || seriesId == null || seriesId.length == 0) {
                Log.c("FragmentVodVM", "addFavorite($seriesId) fail, seriesId isNullOrEmpty")
                val buildError = repository.buildError(5001, "")
                return ErrorResult(buildError)
            }
            val tytFavoriteVod = TytFavoriteVod()
            tytFavoriteVod.set(obj)
            // The use case's result is returned unchanged, whatever its type.
            val iAdd = this.favoriteVodUseCase.addFav(tytFavoriteVod)
            Log.d("FragmentVodVM", "addFavorite($seriesId) result = $iAdd")
            return iAdd
        } catch (e: Exception) {
            e.printStackTrace()
            val message = e.message
            Log.c("FragmentVodVM", "addFavorite($obj) exception $message")
            // Any exception becomes an ErrorResult with code 9999 carrying the exception message,
            // or the text null when there is none.
            return ErrorResult(com.normedex.lib.error.LiTVError(9999, e.message.toString()))
        }
    }

    suspend fun hasFavorite2(obj: String?): Boolean {
        try {
            if (obj == null || obj.length == 0) {
                Log.c("FragmentVodVM", "hasFavorite($obj) fail, seriesId isNullOrEmpty")
                return false
            }
            // A non-Boolean result throws ClassCastException, which the catch turns into false, so
            // false covers absent, invalid id and failure alike.
            val bool = this.favoriteVodUseCase.hasFavorite(obj) as Boolean
            Log.d("FragmentVodVM", "hasFavorite($obj) result = $bool")
            return bool
        } catch (e: Exception) {
            e.printStackTrace()
            Log.c("FragmentVodVM", "hasFavorite($obj) exception ${e.message}")
            return false
        }
    }

    fun checkBookmark(obj: MobileProgramInfo) {
        viewModelScope.launch {
            currentVod = obj
            // Looked up by series only; the match below also needs season and episode, so a
            // bookmark for another episode of the same series emits null.
            val bookmark = bookmarkRepository.findBookmark(obj.seriesId)
            if (bookmark != null && bookmark.seriesId == obj.seriesId && bookmark.season == obj.seasonId
                && bookmark.episode == obj.episodeId) {
                val time = bookmark.time
                val duration = bookmark.duration
                Log.e("FragmentVodVM", "tytBookmark ($time - $duration)")
                _bookmark.emit(bookmark)
            } else {
                _bookmark.emit(null)
            }
        }
    }

    /**
     * Same contract as addFavorite2 but keyed by series id: 5001 for null or empty, 9999 on
     * exception, the use case result otherwise.
     */
    suspend fun removeFavorite2(obj: String?): Any? {
        try {
            if (obj == null || obj.length == 0) {
                Log.c("FragmentVodVM", "removeFavorite($obj) fail, seriesId isNullOrEmpty")
                val buildError = repository.buildError(5001, "")
                return ErrorResult(buildError)
            }
            val iRemoveFav = this.favoriteVodUseCase.removeFav(obj)
            Log.d("FragmentVodVM", "removeFavorite($obj) result = $iRemoveFav")
            return iRemoveFav
        } catch (e: Exception) {
            e.printStackTrace()
            Log.c("FragmentVodVM", "removeFavorite($obj) exception ${e.message}")
            return ErrorResult(com.normedex.lib.error.LiTVError(9999, e.message.toString()))
        }
    }

    /** Once playback starts, the saved aspect ratio is handed to callback (AspectRatioApplier). */
    @Suppress("UNCHECKED_CAST")
    fun onPlaybackStarted(callback: AdCallback) {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(block = AspectRatioApplier(this, callback, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Called at the end of loadVod; with no replay, only collectors active at that moment receive
     * the list.
     */
    fun emitFavorites() {
        viewModelScope.launch {
            _favoriteUpdates.emit(favorites)
        }
    }
}
