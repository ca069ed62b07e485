// Loads the schedule tab's rows from the downloaded EPG database into CategoryScheduleViewModel's flows.
package app.epg.ui

import androidx.lifecycle.viewModelScope
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import kotlinx.coroutines.launch

/**
 * A VOD channel's schedules go out as one list on scheduleFlow (ScheduleCollector 1); any other
 * channel's go out grouped by date on categoryFlow (ScheduleCollector 0).
 */
fun CategoryScheduleViewModel.updateSchedule(contentType: String, stationId: String) {
    viewModelScope.launch {
        if (contentType == EpgLineupDTO.CONTENT_TYPE_VOD_CHANNEL) {
            scheduleFlow.emit(dataSource.getScheduleList(contentType, stationId) ?: emptyList<EpgScheduleDTO>())
        } else {
            categoryFlow.emit(dataSource.groupScheduleByDate(contentType, stationId))
        }
    }
}
