/*
 * Feeds the view model's first updates into a VodFlowCollector with index 0.
 */
package app.vod

class CollectFirstUpdatesJob(
    private val fragment: VodFragment,
) {
    suspend operator fun invoke() {
    fragment.viewModel.firstUpdates.collect(
        VodFlowCollector(fragment, 0)
    )
    }
}
