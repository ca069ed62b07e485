package app.watchnext

import com.normedex.lib.api.JsonParser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import okhttp3.Headers
import okhttp3.OkHttpClient

/**
 * Loads the Watch Next default pictures (watch_next.json) on its dispatcher; with caching off the
 * request skips the HTTP cache.
 */
class RecommendApiImpl(
    val context: CoroutineDispatcher,
    val okHttpBuilder: OkHttpClient.Builder? = null,
    val useCache: Boolean = true,
    val jsonParser: JsonParser? = null,
) {

    suspend fun fetch(url: String, headers: Headers): DefaultPicsDto {
        val urlRef = Ref.ObjectRef<String>().apply { element = url }
        val headersRef = Ref.ObjectRef<Headers>().apply { element = headers }
        return withContext(context) { DefaultPicsFetcher(urlRef, this@RecommendApiImpl, headersRef)() }
    }
}
