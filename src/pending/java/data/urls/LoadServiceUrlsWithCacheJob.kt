package data.urls

import app.security.CacheControls
import app.security.ResponseCallback
import com.normedex.lib.api.CoroutineConn

/**
 * Fetches the service URLs; pingApi supplies the parser and network state, and caching applies
 * only when it is live.
 */
suspend fun loadServiceUrlsWithCacheJob(
    url: String,
    callback: ResponseCallback?,
    pingApi: PingApiImpl
): Any? {
    val type = TytLoadServiceUrlTypeToken().type
    return CoroutineConn.get<TytLoadServiceUrlDTO>(
        url = url,
        apiName = "OfiiiCdiUrlsApi",
        resType = type,
        cacheControl = if (pingApi.isLive)
            CoroutineConn.cacheControl else CacheControls.NO_CACHE,
        netStatePlugin = pingApi.state,
        parser = pingApi.parser,
        callback = callback
    )
}
