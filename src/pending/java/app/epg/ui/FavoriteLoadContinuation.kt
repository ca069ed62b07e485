// The coroutine the favourite-channel list starts for a row (DebugMenuItemBinder 2): the channel's
// programme now showing, handed to the row's callback (null when there is none).
package app.epg.ui

import com.normedex.lib.api.epg.obj.EpgLineupDTO
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FavoriteLoadContinuation(
    val viewModel: FavoriteChannelViewModel,
    val lineup: EpgLineupDTO,
    val callback: (Any?) -> Any?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val schedule = try {
            viewModel.epgScheduleQuery.getNowAndNextScheduleWithContext(lineup.contentType, lineup.stationId.toString()).firstOrNull()
        } catch (e: Exception) {
            null
        }
        callback(schedule)
    }
}
