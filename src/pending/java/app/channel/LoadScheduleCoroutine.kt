package app.channel

import app.player5.TytChannelData
import com.normedex.lib.utils.Log

suspend fun ChannelFragment.loadScheduleCoroutine(){

        // With no channel in the bundle, fall back to the default lineup; a null default loads
        // nothing.
        if (bundleChannelCdnOrChNumber.isNullOrEmpty()) {
            val getUserLastChannel = (viewModel.channelData as TytChannelData).defaultLineup
            Log.e("ChannelFragmentV2", "init flow bundleChannelCdnOrChNumber.isNullOrEmpty getUserLastChannel = $getUserLastChannel")
            getUserLastChannel?.let { lineup ->
                val schedule = (viewModel.channelData as TytChannelData).loadProgramSchedule(lineup)
                // The schedule is bound before selectLineup runs, in both branches.
                bindLineupSchedule(lineup, schedule)
                selectLineup(lineup)
            }
        } else {
            val getLineupFromCdnOrChannelNumber = (viewModel.channelData as TytChannelData).findLineupByChannelId(bundleChannelCdnOrChNumber)
            Log.e("ChannelFragmentV2", "init flow bundleChannelCdnOrChNumber = $bundleChannelCdnOrChNumber getLineupFromCdnOrChannelNumber")
            // An unknown channel returns without binding or selecting anything.
            getLineupFromCdnOrChannelNumber ?: return
            val schedule = (viewModel.channelData as TytChannelData).loadProgramSchedule(getLineupFromCdnOrChannelNumber)
            bindLineupSchedule(getLineupFromCdnOrChannelNumber, schedule)
            selectLineup(getLineupFromCdnOrChannelNumber)
        }
    }
