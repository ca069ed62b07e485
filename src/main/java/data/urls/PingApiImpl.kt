package data.urls

import com.normedex.lib.api.JsonParser
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient

/**
 * What the ofiii_cdi URL jobs run with: the dispatcher they run on, the OkHttp builder (state),
 * whether the shared cache may answer (isLive) and the JSON parser.
 */
class PingApiImpl(
    val dispatcher: CoroutineDispatcher,
    val state: OkHttpClient.Builder? = null,
    val isLive: Boolean = true,
    val parser: JsonParser? = null
)
