package app.library.favorite

class RefreshJob(
    private val viewModel: BookmarkViewModel
) {
    suspend fun run() {
        // Categories load before bookmarks refresh, and only the first successful load fetches.
        viewModel.getStateHolder().let { stateHolder ->
            // 1. 載入分類資訊
            stateHolder.loadCategories()
            // 2. 更新收藏列表
            viewModel.refreshBookmarks()
        }
    }
}
