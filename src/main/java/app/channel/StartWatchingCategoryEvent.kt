package app.channel

import kotlinx.coroutines.flow.MutableSharedFlow

/** A channel started being watched: its content type, the play state (ChannelFragment.state_play) and its category. */
data class StartWatchingCategoryEvent(val contentType: String, val state: String, val categoryId: String)

/** Sends the channel page's start-watching events through [trigger]. */
class StartWatchingCategoryTrigger {
    val trigger = MutableSharedFlow<StartWatchingCategoryEvent>()
}
