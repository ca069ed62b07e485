/*
 * Fetches service URL data from url with a GET and parses it as TytLoadServiceUrlDTO through the
 * single type token. Client builders and parser come from pingApi, and caching is off unless
 * pingApi is live.
 */
package data.urls

import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn
import com.pritedor.lib.api.load.TytLoadServiceUrlDTO

suspend fun loadServiceUrlsWithCacheJob(
    url: String,
    callback: Headers?,
    pingApi: PingApiImpl
): Any? {
    val type = TytLoadServiceUrlTypeToken().type
    return CoroutineConn.get<TytLoadServiceUrlDTO>(
        url = url,
        apiInterfaceName = "OfiiiCdiUrlsApi",
        type = type,
        cacheControl = if (pingApi.isLive)
            CoroutineConn.cacheControl else CacheControls.NO_CACHE,
        builders = pingApi.state,
        jsonParser = pingApi.parser,
        headers = callback
    )
}
