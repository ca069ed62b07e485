// The coroutine a favourite channel's row starts: what plays now on the row's channel.
package app.epg.ui

import callback.AdCallback
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the schedule now playing on the lineup's channel to onLoaded (the row's title binder);
 * null when the channel has none or it cannot be read, so the row shows its fallback text.
 */
class FavoriteLoadContinuation(
    val viewModel: FavoriteChannelViewModel,
    val lineup: EpgLineupDTO,
    val onLoaded: AdCallback,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val now = try {
            viewModel.epgScheduleQuery.getNowAndNextScheduleWithContext(lineup.contentType, lineup.stationId.toString()).firstOrNull()
        } catch (e: Exception) {
            null
        }
        onLoaded.invoke(now)
    }
}
