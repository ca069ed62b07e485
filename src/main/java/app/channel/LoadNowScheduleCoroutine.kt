/*
 * Loads the programme schedule for a lineup from the channel data store and shows it as the view's
 * current schedule.
 */
package app.channel

import app.player5.TytChannelData
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule

suspend  fun ChannelFragment.loadNowSchedule(lineup: EpgLineupDTO,scheduleView: LayoutDateCategorySchedule){

        // The description store must be a TytChannelData, or this cast throws.
        val schedule= (viewModel.descriptionStore as TytChannelData).loadProgramSchedule(lineup)
        scheduleView.setNowSchedule(schedule)
    }
