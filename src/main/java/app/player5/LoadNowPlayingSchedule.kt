package app.player5

import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.utils.Log

private val TAG = "ChannelPlayerView"

/**
 * Loads the schedule list for [channelDTO] into [ChannelPlayerView.nowPlayingList],
 * then fetches the now-playing schedule and stores it through
 * [ChannelPlayerView.setNowPlayingSchedule]. Returns the result of the debug log call.
 */
internal suspend fun ChannelPlayerView.loadNowPlayingSchedule(channelDTO: EpgLineupDTO): Int {
    val channelDataManager = this.channelDataManager

    // This is set before the schedule fetch, so it stays updated even if that fetch fails.
    nowPlayingList = channelDataManager.epgRepo.getScheduleList(channelDTO.contentType,
            channelDTO.stationId.toString())

    val epgScheduleDTO = channelDataManager.loadProgramSchedule(channelDTO)

    this.setNowPlayingSchedule(epgScheduleDTO, "initialLoadChannelInfoConcurrency")
    // This reads the value just stored by setNowPlayingSchedule.
    return Log.d(TAG,
            "onInitReadyLoadChannel Concurrency load now playing schedule : nowPlayingEpgScheduleDTO = $nowPlayingScheduleDTO")
}
