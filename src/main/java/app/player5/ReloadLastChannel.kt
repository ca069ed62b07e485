package app.player5

import v2.fetchLineups

internal suspend fun ChannelPlayerView.reloadLastChannel() {
    val channelDataManager = (channelDataManager as TytChannelData)
    restoreUserLastChannelId = -1L

    var lineup = channelDataManager.getDefaultLineup()
    if (lineup == null) {
        findDefaultCategory()
        lineupList = channelDataManager.fetchLineups()
        // Without a default lineup, the first fetched lineup is used; an empty list makes this
        // index throw.
        lineup = lineupList[0]
    }
    assignNowPlayingLineup(null, "reloadUserLastChannel")
    fetchNowAndNextSchedule(lineup = lineup, scheduleId = null)
    onChannelChange(lineup)
}
