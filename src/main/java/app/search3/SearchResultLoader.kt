/*
 * Runs a keyword search. It clears the ad repository first, searches with a page size set by the
 * loading flag, numbers the programs by position and emits the result to adsChannel.
 */
package app.search3

import androidx.lifecycle.viewModelScope
import com.pritedor.lib.api.ccc.obj.TytSearchResult
import kotlinx.coroutines.launch

class SearchResultLoader(
    private val viewModel: SearchViewModel,
    private val keyword: String
) {
    suspend fun load() {
        // Launched separately so saving the keyword to the history does not delay the search below.
        viewModel.viewModelScope.launch {
            keywordResultsEmitter(viewModel, keyword)
        }

        viewModel.adRepository.clear()

        val pageSize = if (viewModel.loading) 42 else 21

        // The cast throws if search returns any other type.
        val result = viewModel.adRepository.search(keyword, pageSize) as TytSearchResult

        result.programs?.let { list ->
            if (list.isNotEmpty()) {
                // Each program gets its position as dataIndex, so the third one gets 2.
                for (i in list.indices) {
                    list[i].dataIndex = i
                }
            }
        }

        viewModel.adsChannel.emit(result)
    }
}
