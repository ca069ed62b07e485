package app.player5

import com.normedex.lib.api.epg.obj.EpgLineupDTO

/**
 * Looks up the lineup DTO for [channelId] in the channel data manager's cached
 * lineup list and forwards it to [ChannelPlayerView.onInitReadyLoadChannel].
 * If the channel is not cached, or anything on that path fails, the lineup is
 * fetched from the channel data manager instead and forwarded the same way.
 */
internal suspend fun ChannelPlayerView.loadChannelLineup(
    channelId: String,
    channelCdnCode: String,
    channelNo: Int,
) {
    try {
        // toInt throws on a non-numeric id; the catch below then falls through to the fetch, which
        // takes the raw string id.
        val parsedChannelId = channelId.toInt()
        val cachedLineup: EpgLineupDTO? =
            lineupList.firstOrNull { it.channelId == parsedChannelId }
        if (cachedLineup != null) {
            onInitReadyLoadChannel(cachedLineup, channelId, channelCdnCode, channelNo)
            // Returning here keeps the lineup from also being fetched and forwarded a second time.
            return
        }
    } catch (e: Exception) {
        // Fall back to fetching the lineup below.
    }
    val fetchedLineup = channelDataManager.findLineupByChannelId(channelId)
    onInitReadyLoadChannel(fetchedLineup, channelId, channelCdnCode, channelNo)
}
