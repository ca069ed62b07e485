/*
 * Publishes the favourite channel list as a shared flow and looks up what a channel is currently
 * showing. loadFavoriteChannels fetches metas for the default headend and emits them.
 * getNowPlayingScheduleText2 searches lineups by channel title and asks the schedule use case
 * about the first lineup.
 */
package app.library.favorite

import androidx.lifecycle.viewModelScope
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.domain.use_case.user.fav_ch.FavoriteChannelUseCase
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Meta
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ErrorMapper
import app.ui.BaseViewModel
import app.usecase.EpgScheduleQueryUseCase
import app.usecase.LineupLoader2
import app.usecase.LineupSearchQuery
import com.normedex.lib.api.epg.obj.EpgLineupDTO

class FavoriteChannelViewModel(
    val favoriteChannelUseCase: FavoriteChannelUseCase,
    private val libraryRepository: LineupLoader2,
    private val epgRepository: EpgScheduleQueryUseCase,
    private val config: ILiTVConfig,
    errorMapper: ErrorMapper
) : BaseViewModel(errorMapper) {


    /**
     * With the default settings there is no replay, so a list emitted while nobody collects is
     * lost, and later collectors wait for the next load.
     */
    private val favoritesFlow = MutableSharedFlow<List<Meta>>()
    val favoritesState: SharedFlow<List<Meta>> = favoritesFlow.asSharedFlow()

    suspend fun getNowPlayingScheduleText2(meta: Meta?): Any? {

        // Any failure but cancellation, a missing title or no matching lineup yields null.
        return try {
            Log.d("LibraryFavoriteChannelVM", "getNowPlayingScheduleText(meta = ${meta})")
            val title = meta?.title ?: return null

            Log.e("LibraryFavoriteChannelVM", "getNowPlayingScheduleText(meta.title = ${title})")

            // The search runs on the repository's dispatcher, keyed by the default headend and the
            // title.
            val lineups = withContext(libraryRepository.dispatcher) {
                LineupSearchQuery(libraryRepository, config.getDefaultHeadendId(), title).load() as List<EpgLineupDTO>
            }

            if (lineups.isNullOrEmpty()) return null

            val lineup = lineups[0]

            // That lineup's content type and station id, as a string, select the schedule. Only
            // the first entry is returned, or null if there is none.
            epgRepository.getNowAndNextScheduleWithContext(lineup.contentType, lineup.stationId.toString()).firstOrNull()
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller still cancels, instead of being swallowed
            // into a null result.
            throw e
        } catch (_: Exception) {
            return null
        }
    }


    fun loadFavoriteChannels() {
        viewModelScope.launch(scope) {
            // A null result from the use case is emitted as an empty list, so collectors still see
            // the list cleared.
            val newList = favoriteChannelUseCase.getMetasForMobile(config.getDefaultHeadendId()) as List<Meta>? ?: emptyList()
            favoritesFlow.emit(newList)
        }
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("LibraryFavoriteChannelVM", "onCleared")
    }
}
