/*
 * Builds a SearchOption TytSearchResult from the Tyt service, with a fixed title and programs
 * supplied by fetchSearchOptions. Each program is given its list index. Failures, including a
 * failed cast of the fetched list, are logged and yield null.
 */
package app.search

import android.util.Log
import app.search.SearchOptionsSource as SearchOptionRemoteSource
import app.util.fetchSearchOptions
import com.pritedor.lib.api.ccc.obj.TytSearchResult
import com.pritedor.lib.api.sections.obj.Meta

class SearchOptionUseCaseTyt(private val dependencies: SearchOptionRemoteSource) {
    private val LOG_TAG = "SearchOptionUseCase"
    suspend operator fun invoke(): TytSearchResult? {
        try {
            return TytSearchResult().apply {
                // A null Tyt service URL falls back to an empty base URL instead of failing here.
                programs = fetchSearchOptions(
                    notificationApi = dependencies.client,
                    baseUrl = dependencies.config.getTytServiceURL() ?: ""
                ) as MutableList<Meta>
                title = "熱門搜尋"
                type = TytSearchResult.Type.SearchOption
                programs?.let { list ->
                    list.takeIf { it.isNotEmpty() }?.let {
                        for (i in it.indices) {
                            it[i].dataIndex = i
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "SearchOptionUseCaseTyt exception : ${e.message}")
        }
        return null
    }
}
