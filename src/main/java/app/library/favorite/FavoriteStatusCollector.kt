/*
 * Collects the fragment view model's favoriteStatusState into a StateCollector using index 3.
 */
package app.library.favorite

import kotlinx.coroutines.CoroutineScope

class FavoriteStatusCollector(
    private val viewModel: FavoriteFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewModel.favoriteStatusState.collect(StateCollector(viewModel, 3))
    }
}
