/*
 * Feeds the view model's category state into the fragment through a StateCollector, suspending
 * while it collects.
 */
package app.library.favorite

import kotlinx.coroutines.CoroutineScope

class UiStateCollector(
    private val fragment: FavoriteFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val f = fragment
        f.viewModel.categoryState.collect(StateCollector(f, 4))
    }
}
