package app.epg.ui

import androidx.fragment.app.Fragment
import app.channel.ChannelFragment
import kotlinx.coroutines.CoroutineScope

internal class ChannelFlowCollector(val f: Fragment, val scheduleFragment: ChannelScheduleFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Throws ClassCastException unless f is a ChannelFragment; schedules go to handler
        // index 2.
        scope.run {
            (f as ChannelFragment).scheduleFlow.collect(ScheduleCollector(scheduleFragment, 2))
        }
    }
}
