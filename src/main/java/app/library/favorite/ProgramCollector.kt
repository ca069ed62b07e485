/*
 * Collects the fragment view model's programState into a StateCollector using index 1.
 */
package app.library.favorite

import kotlinx.coroutines.CoroutineScope

class ProgramCollector(
    private val viewModel: FavoriteFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewModel.programState.collect(StateCollector(viewModel, 1))
    }
}
