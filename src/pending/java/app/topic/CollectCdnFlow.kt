package app.topic

class CollectCdnFlow(private val fragment: TopicSectionsFragment) {

    suspend operator fun invoke() {
        // Every event value goes to a ChannelStateListener built with 1.
        fragment.viewModel.eventFlow.collect(ChannelStateListener(fragment, 1))
    }
}
