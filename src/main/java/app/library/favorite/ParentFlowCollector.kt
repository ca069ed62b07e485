/*
 * Forwards every value of the parent tab's state flow into this fragment through a StateCollector.
 * It suspends for as long as collection runs.
 */
package app.library.favorite

import app.fragment.TabFragment
import kotlinx.coroutines.CoroutineScope

class ParentFlowCollector(
    private val parentFragment: TabFragment,
    private val fragment: FavoriteFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        parentFragment.stateReader.collect(StateCollector(fragment, 6))
    }
}
