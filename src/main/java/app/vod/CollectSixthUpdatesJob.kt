/*
 * Feeds the view model's sixth updates into a VodFlowCollector with index 5.
 */
package app.vod

class CollectSixthUpdatesJob(
    private val fragment: VodFragment,
) {
    suspend operator fun invoke() {
    fragment.viewModel.sixthUpdates.collect(
        VodFlowCollector(fragment, 5)
    )
    }
}
