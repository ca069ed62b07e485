/*
 * Loads bookmarks for BookmarkViewModel and brackets the fetch with loadingFlow true and false. It
 * stores the result on the state holder and launches FilterContentSuspend in the holder's scope
 * without waiting, so loading can end before filtering finishes.
 */
package app.library.favorite

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import kotlinx.coroutines.launch

class CategoryLoadJob(
    private val viewModel: BookmarkViewModel,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.loadingFlow.emit(true)
        val stateHolder = viewModel.getStateHolder()
        viewModel.dataSource.getBookmarks().let { metaList ->
            stateHolder.metaList = metaList
            // 影片資訊已取得
            stateHolder.scope.launch(block = FilterContentSuspend(metaList, stateHolder))
        }
        viewModel.loadingFlow.emit(false)
    }
}
