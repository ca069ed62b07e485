package app.filter3

/**
 * Collects the view model's metas (sharedFlow) into a FilterEmitter tagged 0, suspending until the flow completes.
 */
class ObserveFirstFlow(private val owner: FilterContentFragment) {
    suspend fun invoke() {
        owner.viewModel.sharedFlow.collect(FilterEmitter(owner, 0))
    }
}
