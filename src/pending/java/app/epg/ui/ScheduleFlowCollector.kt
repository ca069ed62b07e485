package app.epg.ui

import androidx.fragment.app.Fragment
import app.channel.ChannelFragment
import app.common.FragmentEventCollector
import com.normedex.lib.utils.Log
import kotlinx.coroutines.CoroutineScope

internal class ScheduleFlowCollector(val f: Fragment, val scheduleFragment: ChannelScheduleFragment) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Log.e("FragmentChannelSchedule", "register sharedFlow")

        // f reaches the collector uncast, but the cast here throws ClassCastException first unless
        // f is a ChannelFragment.
        scope.run {
            (f as ChannelFragment).channelEventFlow.collect(FragmentEventCollector(1, scheduleFragment, f))
        }
    }
}
