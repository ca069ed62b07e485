/*
 * Collects viewModel.viewModel.events into a StateFlowCollector built with index 0, suspending
 * while collecting.
 */
package app.vod2

class PlayerStateCollector(
    private val viewModel: VodRelatedProgramsFragment
) {

    suspend operator fun invoke() {
        viewModel.viewModel.events.collect(StateFlowCollector(viewModel, 0))
    }
}
