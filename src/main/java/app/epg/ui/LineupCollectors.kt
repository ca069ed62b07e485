// The coroutines ChannelLineupFragment starts on view creation: first load, favourite refresh, and
// the parent ChannelFragment's schedule and tab events.
package app.epg.ui

import app.channel.ChannelFragment
import kotlinx.coroutines.CoroutineScope

/** Loads the categories and the default category's lineups from the EPG database. */
internal class LineupFetchCollector(val lineupFragment: ChannelLineupFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = lineupFragment.loadLineupCategories()
}

/** Redraws the visible rows, so their favourite icons follow each favourite change of the parent. */
internal class LineupFavoriteCollector(val lineupFragment: ChannelLineupFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lineupFragment.parentChannelFragment?.favoriteState?.collect { lineupFragment.binding.lineup.refreshVisibleItems() }
    }
}

/** The parent's programme now on goes to the lineup (LineupNowScheduleCollector 0). */
internal class LineupScheduleCollector(val f: ChannelFragment, val lineupFragment: ChannelLineupFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        f.scheduleFlow.collect(LineupNowScheduleCollector(lineupFragment, 0))
    }
}

/** The parent's selected tab goes to the lineup (LineupNowScheduleCollector 1). */
internal class LineupScheduleFlowCollector(val f: ChannelFragment, val lineupFragment: ChannelLineupFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        f.tabSelected.collect(LineupNowScheduleCollector(lineupFragment, 1))
    }
}
