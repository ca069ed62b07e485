/*
 * Removes a list of bookmarked Meta items through the view model's data source and then refreshes
 * the bookmarks. The work is packaged as a suspend block that a caller can launch.
 */
package app.library.favorite

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Meta

/** removeBookmarksCoroutine as a launchable block (BookmarkFlowCollector). */
class RemoveBookmarksCoroutine(
    private val onRemoveList: ArrayList<*>?, private val viewModel: BookmarkViewModel, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = removeBookmarksCoroutine(onRemoveList, viewModel)
}

suspend fun removeBookmarksCoroutine(onRemoveList: ArrayList<*>?, viewModel: BookmarkViewModel) {
    Log.d("FragmentLibBookmarkVM", "removeBookmarks, onRemoveList = $onRemoveList")
    // A null or empty list returns here, so neither the removal nor the refresh runs.
    if (onRemoveList == null || onRemoveList.isEmpty()) return
    viewModel.dataSource.removeBookmarks(onRemoveList as ArrayList<Meta>)
    viewModel.refreshBookmarks()
}
