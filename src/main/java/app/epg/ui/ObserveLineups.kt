package app.epg.ui

import androidx.fragment.app.Fragment
import app.channel.ChannelFragment
import kotlinx.coroutines.flow.collectLatest

private suspend fun ChannelLineupFragment.lineups(fragment: Fragment) {
        (fragment as ChannelFragment).refreshRequest.collectLatest {
            loadLineupCategories()
        }
    }

/** Reloads the categories and lineups on each refresh request of the parent ChannelFragment. */
internal class ObserveLineups(val f: Fragment, val lineupFragment: ChannelLineupFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = lineupFragment.lineups(f)
}
