package app.watchnext

import com.normedex.lib.api.CoroutineConn
import kotlin.jvm.internal.Ref

class DefaultPicsFetcher(
    val channelRef: Ref.ObjectRef<String>,
    val params: RecommendApiImpl,
    val callbackRef: Ref.ObjectRef<okhttp3.Headers>,
) {
    /**
     * Loads the default Watch Next pictures, using the connection's cache
     * control only when caching is enabled.
     */
    suspend operator fun invoke(): DefaultPicsDto {
        // Both Ref elements are read on each call, so later reassignments apply to the next
        // request.
        return CoroutineConn.get(
            channelRef.element,
            "TytWatchNextDefaultPicsApi",
            DefaultPicsTypeToken().type,
            if (params.useCache) CoroutineConn.cacheControl else app.security.CacheControls.NO_CACHE,
            params.query,
            params.headers,
            callbackRef.element,
        )
    }
}
