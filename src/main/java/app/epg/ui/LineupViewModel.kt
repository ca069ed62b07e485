package app.epg.ui

import app.ui.BaseViewModel
import app.usecase.CategoryQuery
import app.usecase.EpgScheduleQueryUseCase
import app.usecase.LineupLoader2
import app.network.ErrorMapper
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import com.normedex.lib.domain.use_case.user.fav_ch.FavoriteChannelUseCase
import kotlin.coroutines.cancellation.CancellationException

class LineupViewModel(
    val lineupSource: LineupLoader2,
    val gatewaySource: CategoryQuery,
    val remoteSource: EpgScheduleQueryUseCase,
    val config: ILiTVConfig,
    val favoriteUseCase: FavoriteChannelUseCase,
    mapper: ErrorMapper
) : BaseViewModel(mapper) {

    /*********** API START ***********/
    // Each call falls back to an empty result when the request fails.
    suspend fun loadChannelMap(contentType: String, stationId: String) = try {
        // Any Exception other than cancellation, not only network errors, is turned into the fallback result.
        remoteSource.groupScheduleByDate(contentType, stationId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        LinkedHashMap<String, ArrayList<EpgScheduleDTO>>()
    }

    /**
     * The programme on air now. Unlike the other two calls, a failure here yields null rather
     * than an empty collection, so callers must null-check.
     */
    suspend fun loadSchedule(lineup: EpgLineupDTO) = try {
        remoteSource.getNowAndNextScheduleWithContext(lineup.contentType, lineup.stationId.toString()).firstOrNull()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    suspend fun loadChannels(contentType: String, categoryId: String) = try {
        remoteSource.getScheduleList(contentType, categoryId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        emptyList()
    }

    /*********** API END ***********/
}
