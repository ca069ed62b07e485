package app.filter3

/**
 * Collects firstFlow into a FilterEmitter tagged 0, suspending until the flow completes.
 */
class ObserveFirstFlow(private val owner: FilterContentFragment) {
    suspend fun invoke() {
        owner.viewModel.firstFlow.collect(FilterEmitter(owner, 0))
    }
}
