/*
 * Feeds the view model's seventh updates into a VodFlowCollector with index 6.
 */
package app.vod

class CollectSeventhUpdatesJob(
    private val fragment: VodFragment,
) {
    suspend operator fun invoke() {
    fragment.viewModel.seventhUpdates.collect(
        VodFlowCollector(fragment, 6)
    )
    }
}
