/*
 * Switches to the channel with the given channelId, looking first in the cached lineupList and
 * then in all lineups; each hit fetches now/next schedule before onChannelChange, and a miss fires
 * the not-found listener.
 */
package app.player5

import v2.fetchAllLineups

suspend fun changeChannelByNumber(
    scope: ChannelPlayerView,
    channelNumber: Int
) {
    val targetChannel = scope.lineupList.find { lineup ->
        lineup.channelId == channelNumber
    }


    // 1. 如果已在 cache
    targetChannel?.let { lineup ->
        scope.setEpisodeSelectMode2("changeChannelFromChannelNumber", false)
        scope.fetchNowAndNextSchedule(lineup, null)

        scope.onChannelChange(lineup)
        return
    }

    // 2. 從全部頻道中尋找
    val allLineup = scope.getChannelDataManagerOf().fetchAllLineups()
    val targetChannelAllLineup = allLineup.find { lineup ->
        lineup.channelId == channelNumber
    }
    if (targetChannelAllLineup != null) {
        scope.findDefaultCategory()
        // Replaces the cached list with all lineups, so later channelUp/channelDown lookups in
        // lineupList can find this channel.
        scope.lineupList = ArrayList(allLineup)
        scope.setEpisodeSelectMode2("changeChannelFromChannelNumber", false)
        scope.fetchNowAndNextSchedule(targetChannelAllLineup, null)

        scope.onChannelChange(targetChannelAllLineup)
        return
    } else {
        scope.onChannelNotFoundListener?.invoke(scope.notFoundEvent)
        return
    }
}
