package app.topic

class CollectSectionsFlow(private val fragment: TopicSectionsFragment) {
    suspend operator fun invoke() {
        // Every emitted Sections value goes to a TabPositionCollector built with 0.
        fragment.viewModel.sectionFlow.collect(TabPositionCollector(fragment, 0))
    }
}
