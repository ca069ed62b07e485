package app.library.favorite

import com.normedex.lib.utils.Log

suspend fun removeBookmarksCoroutine(onRemoveList: ArrayList<*>?, viewModel: BookmarkViewModel) {
    Log.d("FragmentLibBookmarkVM", "removeBookmarks, onRemoveList = $onRemoveList")
    // A null or empty list returns early, skipping both removal and refresh.
    if (onRemoveList == null || onRemoveList.isEmpty()) return
    viewModel.dataSource.removeBookmarks(onRemoveList)
    viewModel.refreshBookmarks()
}
