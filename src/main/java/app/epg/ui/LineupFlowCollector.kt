/*
 * Collector that ChannelLineupFragment launches at CREATED, passing each channelFlow emission of
 * the parent ChannelFragment to LineupNowScheduleCollector with index 3.
 */
package app.epg.ui

import androidx.fragment.app.Fragment
import app.channel.ChannelFragment
import com.normedex.lib.utils.Log
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the parent channel fragment's event flow into the lineup fragment.
 */
internal class LineupFlowCollector(val f: Fragment, val lineupFragment: ChannelLineupFragment): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.e("FragmentChannelLineup", "register sharedFlow")
        // Suspends until cancelled; the cast throws unless f is a ChannelFragment.
        scope.run {
            (f as ChannelFragment).channelFlow.collect(LineupNowScheduleCollector(lineupFragment, 3))
        }
    }
}
