/*
 * Runs one pattern search for the keyword given at construction and turns the first entry of the
 * response into a TytSearchResult. The API, config and cache are not stored here; each is read
 * from the owning repository on every access. fetch calls the service with version "3.0", converts
 * the first entry's programs through the adapter and the cache, and then numbers each program by
 * its position in the list.
 */
package app.search

import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.ccc.ProgramDTOAndProgramByPatternAdapter
import com.normedex.lib.api.ccc.SearchByPatternApi
import com.pritedor.lib.api.ccc.obj.TytSearchResult
import com.normedex.lib.api.ccc.obj.GetSearchByPatternDTO
import com.pritedor.lib.api.sections.obj.Meta
import kotlin.coroutines.cancellation.CancellationException
import app.search.PatternSearchRepositoryImpl as PatternSearchRepository
import mapper.ListMapper as ActualmetaDispatcher

class SearchByPatternFirstPage(private val owner: PatternSearchRepository, private val keyword: String) {
    /**
     * A getter with no backing field, so every access reads owner.patternApi again instead of
     * keeping a copy.
     */
    private val searchApi: SearchByPatternApi
        get() = owner.patternApi

    private val config: ILiTVConfig
        get() = owner.config

    private val cache: ActualmetaDispatcher
        get() = owner.cache

    suspend fun fetch(): TytSearchResult =
        try {
            // The !! throws if the service URL is null, and the generic catch below turns that
            // into an empty result.
            val result = searchApi.execute(config.getCCCServiceURL()!!, "3.0", keyword) as GetSearchByPatternDTO
            if (!result.data.isNullOrEmpty()) {
                // get first page data
                val searchResult = TytSearchResult()
                searchResult.title = "搜尋 \u300E$keyword\u300F的結果"
                searchResult.type = TytSearchResult.Type.SearchResult

                // Only result.data[0] is read; any further entries in data are ignored.
                val data = ProgramDTOAndProgramByPatternAdapter.getProgramDTOs(result.data[0].programByPatternDTOs)
                searchResult.programs = cache.forwardAll(data) as MutableList<Meta>

                val programList = searchResult.programs
                if (!programList.isNullOrEmpty()) {
                    // Example: three programs get dataIndex 0, 1 and 2, matching their list
                    // positions.
                    for (i in programList.indices) {
                        val program = programList[i]
                        program.dataIndex = i
                    }
                }

                searchResult
            } else

            // No data, or any exception other than cancellation, yields an empty TytSearchResult instead of an error.
            TytSearchResult()
        } catch (e: CancellationException) {
            // Rethrown so the generic catch below does not swallow coroutine cancellation.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            TytSearchResult()
        }
}
