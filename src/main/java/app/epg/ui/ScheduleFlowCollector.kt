/*
 * Forwards each channelFlow emission of the parent ChannelFragment to the schedule fragment's
 * updateNowLineup. It suspends until the collecting coroutine is cancelled.
 */
package app.epg.ui

import androidx.fragment.app.Fragment
import app.channel.ChannelFragment
import com.normedex.lib.utils.Log
import kotlinx.coroutines.CoroutineScope

internal class ScheduleFlowCollector(val f: Fragment, val scheduleFragment: ChannelScheduleFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Logged at error level each time this collector is launched.
        Log.e("FragmentChannelSchedule", "register sharedFlow")

        // The cast throws ClassCastException unless f is a ChannelFragment.
        scope.run {
            (f as ChannelFragment).channelFlow.collect(scheduleFragment::updateNowLineup)
        }
    }
}
