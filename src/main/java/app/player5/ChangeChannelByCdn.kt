/*
 * Finds the channel whose cdn equals the code among all lineups, fetches its now/next schedule and
 * switches to it; if none matches, the code is tried as a numeric channel id.
 */
package app.player5

import com.normedex.lib.utils.Log
import v2.fetchAllLineups

suspend fun changeChannelByCdn(
    scope: ChannelPlayerView,
    cdnCode: String
) {
    val allChannels = scope.getChannelDataManagerOf().fetchAllLineups()
    val targetChannel = allChannels.find {
        it.cdn == cdnCode
    }
    if (targetChannel != null) {
        scope.fetchNowAndNextSchedule(targetChannel, null)
        scope.onChannelChange(targetChannel)
    } else {
        // fallback
        try {
            // A non-numeric code makes toInt throw; that, or any exception from changeChannelById,
            // is logged and reported as not found.
            val cdnCodeNumber = cdnCode.toInt()
            scope.changeChannelById(cdnCodeNumber)
        } catch (e: Exception) {
            Log.error("ChannelPlayerView", "changeChannel from cdn code not found, cdnCode = $cdnCode")
            scope.onChannelNotFoundListener?.invoke(scope.notFoundEvent)
        }
    }

}
