package app.player5

import com.normedex.lib.api.epg.obj.EpgLineupDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Starts [loadNowPlayingSchedule] asynchronously in [channelScope] and awaits it.
 * Returns the results of all awaited jobs.
 */
internal suspend fun ChannelPlayerView.initialLoadChannelInfo(channelScope: CoroutineScope, channelDTO: EpgLineupDTO): List<Int> {
    // This always yields a one-element list. awaitAll rethrows the job's failure, and cancelling
    // channelScope cancels the load.
    return awaitAll(channelScope.async { loadNowPlayingSchedule(channelDTO) })
}
