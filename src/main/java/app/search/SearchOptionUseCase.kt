/*
 * Fetches search options from the CCC service and builds a SearchOption TytSearchResult from them.
 * The response is cast to GetSearchOptionsDTO, and its items go through the program adapter and
 * then the cache's forwardAll. The resulting programs are tagged with their list positions. Any
 * exception along the way is logged, and null is returned.
 */
package app.search

import android.util.Log
import com.normedex.lib.api.ccc.ProgramDTOAndProgramByOptionAdapter
import com.normedex.lib.api.ccc.obj.GetSearchOptionsDTO
import com.pritedor.lib.api.ccc.obj.TytSearchResult
import com.pritedor.lib.api.sections.obj.Meta
import app.search.SearchOptionRemoteSource as SearchOptionRepository

class SearchOptionUseCase(private val dependencies: SearchOptionRepository) {
    private val LOG_TAG = "SearchOptionUseCase"

    suspend operator fun invoke(): TytSearchResult? {
        try {
            val responseDTO: GetSearchOptionsDTO = dependencies.optionApi.execute(dependencies.config.getCCCServiceURL()) as GetSearchOptionsDTO
            val searchOptionData = responseDTO.data
            val tytSearchResult = TytSearchResult()
            tytSearchResult.title = searchOptionData.title
            tytSearchResult.poster_template = "p"
            tytSearchResult.type = TytSearchResult.Type.SearchOption
            // search item convert
            val meta: MutableList<Meta> = ArrayList(dependencies.cache.forwardAll(ProgramDTOAndProgramByOptionAdapter.getProgramDTOs(searchOptionData.items)) as List<Meta>)
            if (meta.isNotEmpty()) {
                // dataIndex holds each program's zero-based position, so the third item gets 2.
                for (index in meta.indices) {
                    meta[index].dataIndex = index
                }
            }
            tytSearchResult.programs = meta
            return tytSearchResult
        } catch (e: Exception) {
            Log.e(LOG_TAG, "searchOption error, " + e.message)
        }
        return null
    }
}
