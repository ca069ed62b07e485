/*
 * Reacts to the parent pager's selected index. Only an index equal to the owner's myPageIndex
 * makes the owner check its initial meta and then sync panel visibility. Other indexes are only
 * logged.
 */
package app.filter3

import com.normedex.lib.utils.Log
import kotlinx.coroutines.flow.FlowCollector

class ParentPageSelectionCollector(private val owner: FilterContentFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Every value must be a Number, and anything else throws ClassCastException.
        onPageSelected((value as Number).toInt())
    }

    suspend fun onPageSelected(index: Int) {
        Log.e(
            "FragmentFilterContent",
            "onParentPageSelected = $index, bundlePageIndex = ${owner.myPageIndex}"
        )

        if (index != (owner.myPageIndex)) return

        owner.checkInitialMeta()
        owner.syncPanelVisibility()
    }
}
