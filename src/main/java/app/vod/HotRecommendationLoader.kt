/*
 * Reads the options from the view model's settings store, gives them a fixed title and passes them
 * to onResult; a null result skips the callback.
 */
package app.vod

import com.pritedor.lib.api.ccc.obj.TytSearchResult

class HotRecommendationLoader(
    private val viewModel: VodViewModel,
    private val onResult: (Any?) -> Any?
) {
    suspend fun load() {
        val store  = viewModel.settingsStore
        val result = store.getOptions() as TytSearchResult? ?: return
        val meta   = result

        meta.title = "熱門推薦"
        onResult.invoke(meta)
    }
}
