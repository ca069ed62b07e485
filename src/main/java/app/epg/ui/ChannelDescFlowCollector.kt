package app.epg.ui

import androidx.fragment.app.Fragment
import app.channel.ChannelFragment
import com.normedex.lib.utils.Log
import kotlinx.coroutines.CoroutineScope

internal class ChannelDescFlowCollector(val f: Fragment, val channelDesc: ChannelDescFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit {
        Log.e("FragmentChannelDesc", "register sharedFlow")

        // Subscribes to scheduleFlow, not channelFlow; the cast throws unless f is a
        // ChannelFragment.
        scope.run {
            (f as ChannelFragment).scheduleFlow.collect(channelDesc::updateSchedule)
        }
    }
}
