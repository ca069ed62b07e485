package app.channel

import app.player5.TytChannelData
import com.normedex.lib.utils.Log

suspend fun ChannelFragment.loadScheduleCoroutine(){

        // With no channel in the bundle, fall back to the default lineup; a null default loads
        // nothing.
        if (bundleCdnCodeOrChannelNumber.isNullOrEmpty()) {
            val getUserLastChannel = (viewModel.descriptionStore as TytChannelData).defaultLineup
            Log.e("ChannelFragmentV2", "init flow bundleChannelCdnOrChNumber.isNullOrEmpty getUserLastChannel = $getUserLastChannel")
            getUserLastChannel?.let { lineup ->
                val schedule = (viewModel.descriptionStore as TytChannelData).loadProgramSchedule(lineup)
                // The schedule is bound before selectLineup runs, in both branches.
                bindLineupSchedule(lineup, schedule)
                selectLineup(lineup)
            }
        } else {
            val getLineupFromCdnOrChannelNumber = (viewModel.descriptionStore as TytChannelData).findLineupByChannelId(bundleCdnCodeOrChannelNumber)
            Log.e("ChannelFragmentV2", "init flow bundleChannelCdnOrChNumber = $bundleCdnCodeOrChannelNumber getLineupFromCdnOrChannelNumber")
            // An unknown channel returns without binding or selecting anything.
            getLineupFromCdnOrChannelNumber ?: return
            val schedule = (viewModel.descriptionStore as TytChannelData).loadProgramSchedule(getLineupFromCdnOrChannelNumber)
            bindLineupSchedule(getLineupFromCdnOrChannelNumber, schedule)
            selectLineup(getLineupFromCdnOrChannelNumber)
        }
    }
