/*
 * Re-reads the now-and-next schedule for a lineup. When the current programme has changed, it
 * updates the now-playing schedule and tells the live-schedule listener the new item, its program
 * info and the next item.
 */
package app.player5

import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.api.epg.obj.EpgScheduleDTO

internal suspend fun ChannelPlayerView.refreshLiveSchedule(
    lineup: EpgLineupDTO?, currentSchedule: EpgScheduleDTO
) {
    // A null lineup gives an empty list, which takes the clearing branch below.
    val nowAndNextSchedule = lineup?.let { (channelDataManager as TytChannelData).epgRepo.getNowAndNextSchedule(it.contentType, it.stationId.toString()) } ?: ArrayList()

    if (nowAndNextSchedule.isNullOrEmpty()) {
        setNowPlayingSchedule(null, "refreshLiveSchedule, nowAndNextSchedule not found")
        onLiveScheduleUpdateListener?.invoke(lineup, null, "", null)
        return
    }

    val nowSchedule = nowAndNextSchedule.first()
    // Equal start times mean the programme is unchanged, so nothing is updated or reported.
    if (nowSchedule.startTime == currentSchedule.startTime) {
        return
    }

    var nowPlayingInfo = ""
    val descId = nowSchedule.descriptionId
    (channelDataManager as TytChannelData).getProgramInfo(descId)?.let {
        nowPlayingInfo = it
    }

    setNowPlayingSchedule(nowSchedule, "refreshLiveSchedule")
    // The second entry is passed as next only when exactly two came back; otherwise next is null.
    if (nowAndNextSchedule.size == 2) {
        onLiveScheduleUpdateListener?.invoke(lineup, nowSchedule, nowPlayingInfo, nowAndNextSchedule[1])
    } else {
        onLiveScheduleUpdateListener?.invoke(lineup, nowSchedule, nowPlayingInfo, null)
    }
}
