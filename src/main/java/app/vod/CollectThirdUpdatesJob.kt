/*
 * Feeds the view model's third updates into a VodFlowCollector with index 2.
 */
package app.vod

class CollectThirdUpdatesJob(
    private val fragment: VodFragment,
) {
    suspend operator fun invoke() {
    fragment.viewModel.thirdUpdates.collect(
        VodFlowCollector(fragment, 2)
    )
    }
}
