/*
 * Refreshes the bookmark screen by awaiting the state holder's loadCategories and only then
 * calling the view model's refreshBookmarks, so the category list is in place before the bookmarks
 * are refreshed.
 */
package app.library.favorite

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RefreshJob(
    private val viewModel: BookmarkViewModel,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.getStateHolder().let { stateHolder ->
            // 1. 載入分類資訊
            stateHolder.loadCategories()
            // 2. 更新收藏列表
            viewModel.refreshBookmarks()
        }
    }
}
