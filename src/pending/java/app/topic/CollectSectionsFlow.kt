package app.topic

class CollectSectionsFlow(private val fragment: TopicSectionsFragment) {
    suspend operator fun invoke() {
        // Every emitted Sections value goes to a ChannelStateListener built with 0.
        fragment.viewModel.sectionFlow.collect(ChannelStateListener(fragment, 0))
    }
}
