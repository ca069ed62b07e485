package app.watchnext

import com.normedex.lib.api.JsonParser
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Headers
import okhttp3.OkHttpClient
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * The Watch Next default-pictures API: fetch reads them from a URL on this API's dispatcher
 * (context), with its OkHttp client builder (query), cache flag and JSON parser (headers).
 */
class RecommendApiImpl(
    private val dispatcher: CoroutineDispatcher,
    val query: OkHttpClient.Builder?,
    val useCache: Boolean,
    val headers: JsonParser?,
) {
    val context: CoroutineContext
        get() = dispatcher

    suspend fun fetch(url: String, headers: Headers): DefaultPicsDto =
        DefaultPicsFetcher(Ref.ObjectRef<String>().apply { element = url }, this, Ref.ObjectRef<Headers>().apply { element = headers })()
}
