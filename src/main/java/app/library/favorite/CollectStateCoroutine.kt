/*
 * Collects the fragment view model's event flow into a FavoriteChannelCollector, staying suspended
 * while collection runs.
 */
package app.library.favorite

internal class CollectStateCoroutine(private val presenter: FavoriteChannelFragment) {
    suspend fun invoke() {
        val vm = FavoriteChannelFragment.Companion.getViewModel(presenter)
        val collector = FavoriteChannelCollector(presenter, 0)
        vm.eventFlow.collect(collector)
    }
}
