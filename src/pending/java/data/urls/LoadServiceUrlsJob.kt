package data.urls

import app.security.CacheControls
import app.security.ResponseCallback
import com.normedex.lib.api.CoroutineConn

/**
 * Same request as loadServiceUrlsWithCacheJob, but the response type comes from
 * TytLoadServiceUrlListTypeToken.
 */
suspend fun loadServiceUrlsJob(
    url: String,
    callback: ResponseCallback?,
    pingApi: PingApiImpl
): Any? {
    val type = TytLoadServiceUrlListTypeToken().type
    return CoroutineConn.get<TytLoadServiceUrlDTO>(
        url = url,
        apiName = "OfiiiCdiUrlsApi",
        resType = type,
        cacheControl = if (pingApi.isLive) CoroutineConn.cacheControl else CacheControls.NO_CACHE,
        netStatePlugin = pingApi.state,
        parser = pingApi.parser,
        callback = callback
    )
}
