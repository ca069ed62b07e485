/*
 * Collects the parent page's tab controller playingStateFlow into a FilterEmitter tagged 2. If the
 * parent page, the controller or the flow is null, it returns without collecting.
 */
package app.filter3

class ObserveContentFlow(private val owner: FilterContentFragment) {
    suspend fun invoke() {
        val parentPageFragment = owner.getParentPageFragment() ?: return
        val tabController = parentPageFragment.tabController ?: return
        val playingStateFlow = tabController.playingStateFlow ?: return
        playingStateFlow.collect(FilterEmitter(owner, 2))
    }
}
