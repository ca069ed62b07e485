/*
 * Collects the parent tab presenter's playing state into the fragment through a StateCollector.
 */
package app.library.favorite

import app.fragment.TabFragment
import kotlinx.coroutines.CoroutineScope

class ParentPresenterCollector(
    private val fragment: FavoriteFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val f = fragment
        val o = f.parentFragment as? TabFragment ?: return
        val presenter = o.presenter
        // It quietly does nothing when the parent is not a TabFragment or the presenter has no
        // playing-state flow.
        val playingState = presenter.getPlayingStateFlow() ?: return
        playingState.collect(StateCollector(f, 5))
    }
}
