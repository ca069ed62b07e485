/*
 * Asks the view model for the schedule of one row's lineup and writes its title plus subtitle into
 * that row's TextView. When no schedule comes back, it writes a not-available string instead.
 */
package app.epg.ui

import android.widget.TextView
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.api.epg.obj.EpgScheduleDTO

private suspend fun ChannelLineupFragment.loadCurrentProgram(
        lineup: EpgLineupDTO,
        tvProgramTitle: TextView
    ) {
        // A null result selects the not-available text below, so a missing schedule still leaves
        // the row with readable text.
        val schedule = viewModel.loadSchedule(lineup) as EpgScheduleDTO?
        tvProgramTitle.text =
            if (schedule == null) resources.getString(R.string.schedule_not_available)
            else schedule.getTitlePlusSubTitleWithSpace()
    }

/** The coroutine LineupBindingHandler 1 starts for a row's programme title. */
internal class LoadCurrentProgram(val fragment: ChannelLineupFragment, val lineup: EpgLineupDTO, val tvProgramTitle: TextView, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.loadCurrentProgram(lineup, tvProgramTitle)
}
