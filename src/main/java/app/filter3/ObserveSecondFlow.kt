package app.filter3

/**
 * Same as ObserveFirstFlow, but for the view model's error events, with the emitter tagged 1.
 */
class ObserveSecondFlow(private val owner: FilterContentFragment) {
    suspend fun invoke() {
        owner.viewModel.events.collect(FilterEmitter(owner, 1))
    }
}
