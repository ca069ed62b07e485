/*
 * Forwards each value of the parent VodFragment's programInfoFlow into a StateFlowCollector built
 * with index 3 for viewModel.
 */
package app.vod2

import app.vod.VodFragment

class TrailerInfoPlayerCollector (
    private val fragment: VodFragment,
    private val viewModel: VodRelatedProgramsFragment
){

    suspend operator fun invoke() {
        fragment.programInfoFlow.collect(StateFlowCollector(viewModel, 3))
    }
}
