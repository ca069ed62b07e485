/*
 * Forwards each value of the parent VodFragment's seriesInfoFlow into a StateFlowCollector built
 * with index 2 for viewModel.
 */
package app.vod2

import app.vod.VodFragment

class TrailerPlayerCollector (
    private val fragment: VodFragment,
    private val viewModel: VodRelatedProgramsFragment
){

    suspend operator fun invoke() {
        fragment.seriesInfoFlow.collect(StateFlowCollector(viewModel, 2))
    }
}
