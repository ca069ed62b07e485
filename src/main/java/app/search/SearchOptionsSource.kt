package app.search

import app.search2.NotificationApiImpl
import com.normedex.lib.api.ILiTVConfig
import com.pritedor.lib.api.ccc.obj.TytSearchResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The hot searches of the Tyt backend (its search options list), fetched through client on the
 * dispatcher.
 */
class SearchOptionsSource(
    val client: NotificationApiImpl,
    val config: ILiTVConfig,
    private val dispatcher: CoroutineDispatcher,
) : SearchOptionRepository {
    override suspend fun getOptions(): TytSearchResult? = withContext(dispatcher) { SearchOptionUseCaseTyt(this@SearchOptionsSource)() }
}
