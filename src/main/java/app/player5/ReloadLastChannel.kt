package app.player5

import v2.fetchLineups

internal suspend fun ChannelPlayerView.reloadLastChannel() {
    val channelDataManager = (channelDataManager as TytChannelData)
    restoreUserLastChannelId = -1L

    var lineup = channelDataManager.getDefaultLineup()
    if (lineup == null) {
        findDefaultCategory()
        lineupList = channelDataManager.fetchLineups()
        // Without a default lineup, the first fetched lineup is used; with none fetched, nothing
        // is reloaded.
        lineup = lineupList.firstOrNull() ?: return
    }
    assignNowPlayingLineup(null, "reloadUserLastChannel")
    fetchNowAndNextSchedule(lineup = lineup, scheduleId = null)
    onChannelChange(lineup)
}
