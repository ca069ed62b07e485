package app.channel

import app.reflect.JavaTypeUtils
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule

suspend fun ChannelFragment.loadDaySchedules(lineup: EpgLineupDTO,scheduleView: LayoutDateCategorySchedule){
        // Any content type but "vod-channel", including null, loads a schedule map; vod channels
        // get a flat list instead.
        if (!JavaTypeUtils.equalsNullSafe(
                lineup.contentType,
                "vod-channel"
            )
        ) {
            val schedule = viewModel.getScheduleMap( lineup.contentType,  lineup.stationId.toString())
            scheduleView.setSchedule(lineup, schedule)
            // showSchedule runs only after the view holds the new data.
            showSchedule(lineup, selectedDate, scheduleView)
        } else {
            val schedule = viewModel.getScheduleList(lineup.contentType,lineup.stationId.toString())
            scheduleView.setScheduleList(lineup, ArrayList(schedule))
            showSchedule(lineup, selectedDate, scheduleView)
        }
    }
