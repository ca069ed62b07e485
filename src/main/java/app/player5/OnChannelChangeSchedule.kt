package app.player5

import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.utils.Log

/**
 * Fetches the now-playing schedule for [channelDTO] and applies the channel
 * change with it.
 */
internal suspend fun ChannelPlayerView.onChannelChangeSchedule(channelDTO: EpgLineupDTO) {
    val epgScheduleDTO = channelDataManager.loadProgramSchedule(channelDTO)
    Log.e("ChannelPlayerView", "onChannelChange getNowPlayingScheduleDTO = $epgScheduleDTO")
    // This is reached only after loadProgramSchedule returns, so a failed fetch leaves the channel
    // unchanged.
    changeChannelWithSchedule(channelDTO, epgScheduleDTO)
}
