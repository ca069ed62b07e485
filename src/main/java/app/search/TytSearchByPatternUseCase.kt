/*
 * Keeps paginated search state across calls. search stores the keyword and page size, restarts at
 * page 1 and records the server's pagination. loadHistory then fetches one following page per call
 * while isEnabled reports that one remains, and clear resets all state. Every request goes through
 * invokeByPagination, which runs its work via runOn with the injected dispatcher, builds the
 * result and updates serverPagination. search must run before loadHistory: until then
 * serverPagination is null, so loadHistory returns an empty list without making a request.
 */
package app.search

import android.util.Log
import annotations.searchSimplePrograms
import api.filter.model.Pagination
import app.content.api.ParserConfigU
import kotlinx.coroutines.CoroutineDispatcher
import com.normedex.lib.api.ILiTVConfig
import com.pritedor.lib.api.ccc.obj.TytSearchResult
import com.pritedor.lib.api.sections.obj.Meta
import launcher.CoroutineLauncher.runOn
import kotlin.coroutines.cancellation.CancellationException

class TytSearchByPatternUseCase(
    private val config: ILiTVConfig,
    private val searchApi: ParserConfigU,
    private val dispatcher: CoroutineDispatcher,
) : SearchRepository {
    /**
     * The keyword and pageSize from the last search call; loadHistory reuses both for later pages.
     */
    private var keyword = ""
    /**
     * The last page loaded successfully. It is set to 1 by search and clear.
     */
    private var currentPage = 1
    private var pageSize = 0
    /**
     * Pagination from the most recent request that returned one; null before any search and after
     * clear.
     */
    private var serverPagination: Pagination? = null

    init {
        Log.e("DaggerTrack", "create SearchByPatternUseCaseTytImpl instance")
    }

    override fun isEnabled(): Boolean {
        val pagination = serverPagination
        if (pagination == null) {
            Log.e("SearchByPattern", "hasNextPage() return false, cause by serverPagination")
            return false
        }

        // Example: currentPage 2 with totalPages 3 gives 3 <= 3, which is true; currentPage 3
        // gives 4 <= 3, which is false.
        val rtnVal = (currentPage + 1) <= pagination.totalPages
        Log.i(
            "SearchByPattern",
            "hasNextPage() return $rtnVal, currentPage($currentPage) + 1 < pagination.totalPages(${pagination.totalPages}) = $rtnVal"
        )

        return rtnVal
    }

    override fun clear() {
        this.keyword = ""
        this.currentPage = 1
        this.pageSize = 0
        this.serverPagination = null

        Log.e("SearchByPattern", "resetPaginationState(), keyword = ${this.keyword}, currentPage = ${this.currentPage}, pageSize = ${this.pageSize}, serverPagination = ${this.serverPagination}")
    }

    override suspend fun loadHistory(): List<Meta> {
        if (!isEnabled()) {
            return emptyList()
        }

        // currentPage is advanced only when the request returns pagination, so a failed page
        // is requested again next time.
        val nextPage = currentPage + 1
        val result = invokeByPagination(nextPage, keyword, pageSize)
        if (result.serverPagination != null) {
            currentPage = nextPage
        }
        // A null programs list is returned as an empty list.
        val rtnVal = result.programs ?: emptyList()
        Log.i("SearchByPattern", "loadNextPage() rtnVal = $rtnVal")

        return rtnVal
    }

    override suspend fun search(
        keyword: String,
        pageSize: Int,
    ): TytSearchResult {
        this.keyword = keyword
        this.pageSize = pageSize
        // Restarts at page 1 so a new keyword does not continue from the previous search's page.
        this.currentPage = 1

        val result = invokeByPagination(1, keyword, pageSize)
        // Overwrites the value invokeByPagination stored. A search whose result has no pagination
        // therefore leaves this null, and isEnabled returns false.
        this.serverPagination = result.serverPagination

        return result
    }

    private suspend fun invokeByPagination(
        page: Int,
        keyword: String,
        pageSize: Int,
    ): TytSearchResult =
        runOn({
            try {
                // A pageSize of 0 (the value after clear) or below returns an empty result without
                // a request.
                if (pageSize <= 0) {
                    Log.e("SearchByPattern", "invokeByPagination() ignore, pageSize <= 0, return empty, keyword = $keyword, page = $page, pageSize = $pageSize")
                    return@runOn TytSearchResult()
                }

                // Pages after the first are compared with the server's totalPages; pages past it
                // return empty results without a request.
                val totalPages = serverPagination?.totalPages
                // Page 1 is never checked, so a totalPages left over from an earlier keyword
                // cannot block a new search. Example: with totalPages 5, page 6 is skipped.
                if (page > 1 && totalPages != null && page > totalPages) {
                    Log.e("SearchByPattern", "invokeByPagination() ignore, page($page) > totalPages($totalPages), return empty, keyword = $keyword, page = $page, pageSize = $pageSize")
                    return@runOn TytSearchResult()
                }

                Log.i("SearchByPattern", "invokeByPagination() start, keyword = $keyword, page = $page, pageSize = $pageSize")
                val searchPrograms = searchApi.searchSimplePrograms(config.getOfiiiCdiUrl(), keyword, page, pageSize)

                val result = TytSearchResult()
                result.title = "搜尋 \u300E$keyword\u300F的結果"
                result.poster_template = "p"
                result.type = TytSearchResult.Type.SearchResult
                result.programs = searchPrograms.metas
                result.serverPagination = searchPrograms.pagination

                // Stored here as well as returned, so the page check above sees the latest
                // totalPages on the next call.
                serverPagination = searchPrograms.pagination
                Log.i("SearchByPattern", "invokeByPagination() success, keyword = $keyword, page = $page, pageSize = $pageSize, serverPagination = $serverPagination")

                return@runOn result
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("SearchByPattern", "invokeByPagination() exception ${e.message}, keyword = $keyword, page = $page, pageSize = $pageSize")
            }

            // Reached only after a non-cancellation exception has been logged.
            TytSearchResult()
        }, dispatcher)
}
