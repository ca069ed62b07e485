/*
 * Fills a lineup's date schedule view, choosing a channel-map fetch or a list fetch by the
 * lineup's content type, then marks the programme now on. LoadDaySchedulesCoroutine runs this for
 * one lineup and view as a coroutine body.
 */
package app.channel

import app.reflect.JavaTypeUtils
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule

suspend fun ChannelFragment.loadDaySchedules(lineup: EpgLineupDTO,scheduleView: LayoutDateCategorySchedule){
        // Lineups whose content type is "vod-channel" take the list branch; every other content
        // type takes the map branch.
        if (!JavaTypeUtils.equalsNullSafe(
                lineup.contentType,
                "vod-channel"
            )
        ) {
            // Both fetches take the same content type and the station id as a string, so only the
            // fetch and the setter differ between branches.
            val schedule = viewModel.fetchChannelMap( lineup.contentType,  lineup.stationId.toString())
            scheduleView.setSchedule(lineup, schedule)
            // The programme now on is marked only after the view holds the new data.
            setNowScheduleToCategoryScheduleView(lineup, currentLineup, scheduleView)
        } else {
            val schedule = viewModel.fetchChannelList(lineup.contentType,lineup.stationId.toString())
            // The fetched list is copied into a new ArrayList before the view receives it.
            scheduleView.setScheduleList(lineup, ArrayList(schedule))
            setNowScheduleToCategoryScheduleView(lineup, currentLineup, scheduleView)
        }
    }

/** The coroutine that fills a lineup's schedule view by date. */
class LoadDaySchedulesCoroutine(val lineup: EpgLineupDTO, val scheduleView: LayoutDateCategorySchedule, val fragment: ChannelFragment, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.loadDaySchedules(lineup, scheduleView)
}
