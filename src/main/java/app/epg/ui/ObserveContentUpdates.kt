/*
 * On each value of the parent's `timeFlow`, refreshes the visible lineup rows. Without a parent it
 * returns at once.
 */
package app.epg.ui

private suspend fun ChannelLineupFragment.contentUpdates() {
        val parent = parentChannelFragment ?: return
        parent.timeFlow.collect {
            binding.lineup.refreshVisibleItems()
        }
    }
