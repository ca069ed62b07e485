/*
 * Collects viewModel.viewModel.eventStateFlow into a StateFlowCollector built with index 1,
 * suspending while it runs.
 */
package app.vod2

class PlayerNowCollector (
    private val viewModel: VodRelatedProgramsFragment
) {

    suspend operator fun invoke() {
        viewModel.viewModel.eventStateFlow.collect(StateFlowCollector(viewModel, 1))
    }
}
