/*
 * Shows a lineup's schedule in the parent ChannelFragment's bottom sheet. It loads data through
 * the view model, puts the category schedule layout into the content holder, sets its title, fills
 * it, opens the sheet and marks the programme now on. Lineups with content type "vod-channel" get
 * a channel list through `loadChannels` and `setScheduleList`. Every other lineup gets a channel
 * map through `loadChannelMap`, plus a selection through `setSel` and `setSchedule`.
 */
package app.epg.ui

import app.channel.ChannelFragment
import app.channel.bottomSheet
import app.channel.contentHolder
import com.normedex.lib.api.epg.obj.EpgLineupDTO

private suspend fun ChannelLineupFragment.loadDateSchedule(
        epgLineup: EpgLineupDTO,
        channelPage: ChannelFragment
    ) {
        // The branch is picked by exact string match, so any other content type, even one that
        // differs only in case, takes the channel-map path.
        if (epgLineup.contentType != "vod-channel") {
            val epgChannels = viewModel.loadChannelMap(
                epgLineup.contentType, epgLineup.stationId.toString()
            )
            // `getCategoryScheduleLayout`, the binding and `bottomSheet` must all be non-null
            // here, because each `!!` throws otherwise.
            channelPage.getCategoryScheduleLayout()!!.let {
                channelPage.binding!!.contentHolder.setContentView(it)
                it.setSel(epgLineup.sel)
                channelPage.binding!!.contentHolder.setTitle(epgLineup.noAndTitle)
                it.setSchedule(epgLineup, epgChannels)
                // The sheet opens only after its content, title and schedule are in place.
                channelPage.bottomSheet!!.show()
                // Both branches mark the programme now on in the shown layout.
                channelPage.setNowScheduleToCategoryScheduleView(epgLineup, channelPage.currentLineup, it)
            }
        } else {
            // The loaded channels are copied into an ArrayList before they reach
            // `setScheduleList`.
            val epgChannels =
                ArrayList(viewModel.loadChannels(epgLineup.contentType, epgLineup.stationId.toString()))
            channelPage.getCategoryScheduleLayout()!!.let {
                channelPage.binding!!.contentHolder.setContentView(it)
                it.setScheduleList(epgLineup, epgChannels)
                channelPage.binding!!.contentHolder.setTitle(epgLineup.noAndTitle)
                channelPage.bottomSheet!!.show()
                channelPage.setNowScheduleToCategoryScheduleView(epgLineup, channelPage.currentLineup, it)
            }
        }
    }

/** The coroutine LineupUiHandler 3 starts to show a lineup's schedule by date. */
internal class LoadDateSchedule(val epgLineup: EpgLineupDTO, val channelPage: ChannelFragment, val fragment: ChannelLineupFragment, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.loadDateSchedule(epgLineup, channelPage)
}
