/*
 * Collects the pager's indexState into a ParentPageSelectionCollector for the owner, suspending
 * for as long as that collection runs.
 */
package app.filter3

import app.filter2.FilterTabPagerFragment

class ObserveFilterFlow(
    private val flowSource: FilterTabPagerFragment,
    private val owner: FilterContentFragment
) {
    suspend fun invoke() {
        flowSource.indexState.collect(ParentPageSelectionCollector(owner))
    }
}
