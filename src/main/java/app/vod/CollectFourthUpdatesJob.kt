/*
 * Feeds the view model's fourth updates into a VodFlowCollector with index 3.
 */
package app.vod

class CollectFourthUpdatesJob(
    private val fragment: VodFragment,
) {
    suspend operator fun invoke() {
    fragment.viewModel.fourthUpdates.collect(
        VodFlowCollector(fragment, 3)
    )
    }
}
