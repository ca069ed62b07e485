// The hot search options of the Tyt service: fetched from its search-options file through
// SearchOptionUseCaseTyt, on the dispatcher given.
package app.search

import app.search2.NotificationApiImpl
import com.normedex.lib.api.ILiTVConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SearchOptionRemoteSource(
    val client: NotificationApiImpl,
    val config: ILiTVConfig,
    private val dispatcher: CoroutineDispatcher
) : SearchOptionsSource {
    override suspend fun getOptions(): Any? = withContext(dispatcher) { SearchOptionUseCaseTyt(this@SearchOptionRemoteSource).invoke() }
}
