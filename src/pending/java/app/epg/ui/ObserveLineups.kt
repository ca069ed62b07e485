package app.epg.ui

import androidx.fragment.app.Fragment
import app.channel.ChannelFragment
import kotlinx.coroutines.flow.collectLatest

private suspend fun ChannelLineupFragment.lineups(fragment: Fragment) {
        (fragment as ChannelFragment).refreshRequest.collectLatest {
            loadLineupCategories()
        }
    }
