/*
 * Chooses the channel the page opens with and starts it. With no channel id or number from the
 * bundle, it uses the store's default lineup; otherwise it looks the lineup up by that value. In
 * both cases the programme schedule is loaded and bound to the info view before the channel plays.
 * LoadScheduleCoroutine runs this for a fragment as a coroutine body.
 */
package app.channel

import app.player5.TytChannelData
import com.normedex.lib.utils.Log

suspend fun ChannelFragment.loadScheduleCoroutine(){

        // A null string and an empty string both take the default-lineup path.
        if (bundleCdnCodeOrChannelNumber.isNullOrEmpty()) {
            val getUserLastChannel = (viewModel.descriptionStore as TytChannelData).getDefaultLineup()
            Log.e("ChannelFragmentV2", "init flow bundleChannelCdnOrChNumber.isNullOrEmpty getUserLastChannel = $getUserLastChannel")
            // When there is no default lineup, nothing is shown or played.
            getUserLastChannel?.let { lineup ->
                val schedule = (viewModel.descriptionStore as TytChannelData).loadProgramSchedule(lineup)
                // The schedule is bound before the channel plays, in both branches.
                setChannelInfoView(lineup, schedule)
                playChannel(lineup)
            }
        } else {
            val getLineupFromCdnOrChannelNumber = (viewModel.descriptionStore as TytChannelData).findLineupByChannelId(bundleCdnCodeOrChannelNumber)
            Log.e("ChannelFragmentV2", "init flow bundleChannelCdnOrChNumber = $bundleCdnCodeOrChannelNumber getLineupFromCdnOrChannelNumber")
            // An id or number that matches no lineup ends the call without showing or playing
            // anything.
            getLineupFromCdnOrChannelNumber ?: return
            val schedule = (viewModel.descriptionStore as TytChannelData).loadProgramSchedule(getLineupFromCdnOrChannelNumber)
            setChannelInfoView(getLineupFromCdnOrChannelNumber, schedule)
            playChannel(getLineupFromCdnOrChannelNumber)
        }
    }

/** The coroutine the channel page starts to play the requested, last or default channel. */
class LoadScheduleCoroutine(val fragment: ChannelFragment, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.loadScheduleCoroutine()
}
