/*
 * Fetches one page of programs for the view model's current filter and publishes it. It reads the
 * repository, config URL, filter map, page number and device type from the view model and calls
 * the search. It then drops metas whose content_id is already in selectedItems, stores and emits
 * the result, records the pagination and marks the transition as Success. A missing URL or a null
 * search result ends the load with nothing emitted and no state changed.
 */
package app.filter3

import api.filter.FilterSearchRepository
import api.filter.model.FilterItem
import api.filter.model.TytSimpleProgramListResult
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Meta
import kotlinx.coroutines.CoroutineScope

/**
 * 分擔 loadMeta() 這塊功能
 */
internal class FilterMetaLoader(val viewModel: FilterContentViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * The loader can be passed wherever a suspend block on a CoroutineScope is expected; the scope
     * argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadMeta()

    suspend fun loadMeta() {
        val searchRepository = viewModel.repository3
        val sportsUrl: String = viewModel.config.getOfiiiCdiUrl() ?: return
        val filterValueMap = viewModel.filterValueMap
        val pageNumber: Int   = viewModel.pageNumber
        val currentFilter: FilterItem? = viewModel.currentFilter
        // 平板一次讀取較多筆
        val pageSize = if (viewModel.isTablet) 40 else 21
        // The repository is cast to FilterSearchRepository, and a null result returns before any
        // state changes.
        val newData: TytSimpleProgramListResult = (searchRepository as FilterSearchRepository).searchPrograms(
            pageNumber,
            pageSize,
            currentFilter,
            sportsUrl,
            filterValueMap,
        ) ?: return
        val currentSelectedItems = viewModel.selectedItems
        val metaFlow = viewModel.flow
        // 如果已有快取的資料，就忽略重複的內容
        if (currentSelectedItems.isNullOrEmpty() == false) {
            // Keeps only unseen metas: with cached ids {1,2} and fetched ids {2,3}, only 3 is
            // emitted, and selectedItems becomes that filtered list rather than the union.
            val flowChanged = newData.metas.filter { newMeta: Meta ->
                val cachedMeta = currentSelectedItems.firstOrNull { cachedMeta: Meta ->
                    cachedMeta.content_id == newMeta.content_id
                }
                cachedMeta == null
            }
            Log.info("FragmentFilterContentVM", "filteredMeta.size = ${flowChanged.size}, pagination = ${newData.pagination}")
            val newMetaData = ArrayList(flowChanged)
            viewModel.selectedItems = newMetaData
            metaFlow.emit(newMetaData)
        } else {
            val flowChanged = newData.metas
            Log.info("FragmentFilterContentVM", "newMetaList.size = ${flowChanged.size} without cache, pagination = ${newData.pagination}")
            viewModel.selectedItems = flowChanged
            metaFlow.emit(flowChanged)
        }
        // 無論哪種情況，都要設定分頁資料
        viewModel.selectedFilter = newData.pagination
        // Success is set only after the emit, so the state change follows the new data.
        viewModel.transitionFlow.value = TransState.Success
    }
}
