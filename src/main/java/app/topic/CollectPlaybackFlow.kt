/*
 * Sends each playing-state value from the parent tab's adHelper to a TabPositionCollector built
 * with 2, and returns at once if the parent or the flow is null.
 */
package app.topic

class CollectPlaybackFlow(private val fragment: TopicSectionsFragment) {

    suspend operator fun invoke() {
        val parent = fragment.getParentTabFragment() ?: return
        val castSender = parent.adHelper
        val playingFlow = castSender.playingStateFlow ?: return
        playingFlow.collect(TabPositionCollector(fragment, 2))
    }
}
