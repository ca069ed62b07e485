package app.search

import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.ccc.SearchByPatternApi
import com.pritedor.lib.api.sections.obj.Meta
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mapper.ListMapper
import mapper.ProgramMapper

/**
 * Keyword search of the JSON-RPC backend (CCCService.SearchByPattern): one page of results, so
 * there is never a next page; cache turns the programs into cards.
 */
class PatternSearchRepositoryImpl(
    val patternApi: SearchByPatternApi,
    val config: ILiTVConfig,
    private val dispatcher: CoroutineDispatcher,
) : SearchRepository {
    val cache = ListMapper(ProgramMapper(config, "p", false, false))

    override fun isEnabled(): Boolean = false

    override fun clear() {
    }

    override suspend fun loadHistory(): List<Meta> = emptyList()

    override suspend fun search(keyword: String, pageSize: Int): Any? =
        withContext(dispatcher) { SearchByPatternFirstPage(this@PatternSearchRepositoryImpl, keyword).fetch() }
}
