package app.library.favorite

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** removeBookmarksCoroutine as a launchable block (BookmarkFlowCollector). */
class RemoveBookmarksCoroutine(
    private val onRemoveList: ArrayList<*>?, private val viewModel: BookmarkViewModel, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = removeBookmarksCoroutine(onRemoveList, viewModel)
}

import com.normedex.lib.utils.Log

suspend fun removeBookmarksCoroutine(onRemoveList: ArrayList<*>?, viewModel: BookmarkViewModel) {
    Log.d("FragmentLibBookmarkVM", "removeBookmarks, onRemoveList = $onRemoveList")
    // A null or empty list returns early, skipping both removal and refresh.
    if (onRemoveList == null || onRemoveList.isEmpty()) return
    viewModel.dataSource.removeBookmarks(onRemoveList as ArrayList<Meta>)
    viewModel.refreshBookmarks()
}
