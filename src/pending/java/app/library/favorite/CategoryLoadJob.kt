package app.library.favorite

import kotlinx.coroutines.launch

class CategoryLoadJob(
    private val viewModel: BookmarkViewModel
) {
    suspend fun run() {
        // The loading flag drops as soon as filtering is launched, without waiting for filtering
        // to finish.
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
