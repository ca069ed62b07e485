/*
 * Feeds the view model's fifth updates into a VodFlowCollector with index 4.
 */
package app.vod

class CollectFifthUpdatesJob(
    private val fragment: VodFragment,
) {
    suspend operator fun invoke() {
    fragment.viewModel.fifthUpdates.collect(
        VodFlowCollector(fragment, 4)
    )
    }
}
