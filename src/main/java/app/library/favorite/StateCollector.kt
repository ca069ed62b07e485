package app.library.favorite

import android.view.View
import androidx.lifecycle.viewModelScope
import app.fragment.FirstTab
import app.fragment.SecondTab
import com.normedex.tyt.mobile.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import com.normedex.lib.error.LiTVError

/**
 * Collects one of FavoriteFragment's flows, picked by kind, the twin of BookmarkFlowCollector:
 * 0 the load errors, 1 the favourite programs to list, 2 the selected category, 3 whether the favourites load,
 * 4 the categories, 5 whether the player under the tabs plays, 6 the edit mode of the list.
 */
class StateCollector(private val fragment: FavoriteFragment, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0 -> fragment.showErrorDialogDetailed(value as LiTVError)
            2 -> fragment.getVodAdapter().selectByData(value)
            3 -> binding.progress.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            4 -> {
                val categories = ArrayList(value as List<*>)
                fragment.getVodAdapter().setItems(categories)
                binding.list.visibility = if (categories.isEmpty()) View.GONE else View.VISIBLE
                fragment.getVodAdapter().selectByData(fragment.viewModel.scheduleState.value)
            }
            // While the player plays, the list keeps room for it at the bottom.
            5 -> binding.list2.setPadding(
                binding.list2.paddingLeft, binding.list2.paddingTop, binding.list2.paddingRight,
                if (value as Boolean) fragment.resources.getDimensionPixelOffset(R.dimen.bookmark_grid_spacing) else 0
            )
            6 -> onMode(value)
            else -> {
                val programs = value as List<*>
                binding.layoutEmpty.contentLayout.visibility = if (programs.isEmpty()) View.VISIBLE else View.GONE
                fragment.favoriteAdapter.setItems(programs)
            }
        }
    }

    /** Edit mode on, edit mode left without removing (the list reloads), or the picked ones removed. */
    private fun onMode(mode: Any?) {
        val adapter = fragment.favoriteAdapter
        val viewModel = fragment.viewModel
        when {
            mode === FirstTab.instance -> adapter.setEditMode(true)
            mode === SecondTab.first -> {
                adapter.setEditMode(false)
                viewModel.refresh()
            }
            mode === SecondTab.second -> {
                // The picked items are copied before the adapter forgets them below.
                val picked = ArrayList<Any>(adapter.removedItems)
                viewModel.viewModelScope.launch(viewModel.scope, block = RemoveFavoritesSuspend(picked, viewModel))
                adapter.setEditMode(false)
            }
            else -> throw IllegalStateException("unknown mode $mode")
        }
        adapter.clearRemovedItems()
    }
}
