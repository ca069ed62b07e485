package app.topic

class CollectCdnFlow(private val fragment: TopicSectionsFragment) {

    suspend operator fun invoke() {
        // Every event value goes to a TabPositionCollector built with 1.
        fragment.viewModel.eventFlow.collect(TabPositionCollector(fragment, 1))
    }
}
