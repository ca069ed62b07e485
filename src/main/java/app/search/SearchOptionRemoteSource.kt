package app.search

import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.ccc.SearchOptionApi
import com.pritedor.lib.api.ccc.obj.TytSearchResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mapper.ListMapper
import mapper.ProgramMapper

/**
 * The hot searches of the JSON-RPC backend (CCCService search options), on the dispatcher; cache
 * turns their programs into cards.
 */
class SearchOptionRemoteSource(
    val optionApi: SearchOptionApi,
    val config: ILiTVConfig,
    private val dispatcher: CoroutineDispatcher,
) : SearchOptionRepository {
    val cache = ListMapper(ProgramMapper(config, "p", false, false))

    override suspend fun getOptions(): TytSearchResult? = withContext(dispatcher) { SearchOptionUseCase(this@SearchOptionRemoteSource)() }
}
