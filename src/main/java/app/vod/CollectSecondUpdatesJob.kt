/*
 * Feeds the view model's second updates into a VodFlowCollector with index 1.
 */
package app.vod

class CollectSecondUpdatesJob(
    private val fragment: VodFragment,
) {
    suspend operator fun invoke() {
    fragment.viewModel.secondUpdates.collect(
        VodFlowCollector(fragment, 1)
    )
    }
}
