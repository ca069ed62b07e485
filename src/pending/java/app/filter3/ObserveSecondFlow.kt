package app.filter3

/**
 * Same as ObserveFirstFlow, but for secondFlow, with the emitter tagged 1.
 */
class ObserveSecondFlow(private val owner: FilterContentFragment) {
    suspend fun invoke() {
        owner.viewModel.secondFlow.collect(FilterEmitter(owner, 1))
    }
}
