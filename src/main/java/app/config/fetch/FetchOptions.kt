package app.config.fetch

import com.normedex.lib.api.JsonParser
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Headers
import okhttp3.OkHttpClient
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * The no-auth config API of the OFIII CDI: fetch reads the config from a URL on this API's
 * dispatcher (context), with its OkHttp client builder (headers), cache flag and JSON parser (timeout).
 */
class FetchOptions(
    private val dispatcher: CoroutineDispatcher,
    val headers: OkHttpClient.Builder?,
    val useCache: Boolean,
    val timeout: JsonParser?,
) {
    val context: CoroutineContext
        get() = dispatcher

    suspend fun fetch(url: String, headers: Headers): Any? =
        OfiiiCdiConfigFetcher(Ref.ObjectRef<String>().apply { element = url }, this, Ref.ObjectRef<Headers>().apply { element = headers })()
}
