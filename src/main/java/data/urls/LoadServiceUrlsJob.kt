/*
 * Fetches the service URL data from url with a GET and parses it as TytLoadServiceUrlDTO using the
 * list type token. It uses pingApi's client builders and JSON parser, and turns caching off when
 * pingApi is not live.
 */
package data.urls

import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn
import com.pritedor.lib.api.load.TytLoadServiceUrlDTO

suspend fun loadServiceUrlsJob(
    url: String,
    callback: Headers?,
    pingApi: PingApiImpl
): Any? {
    val type = TytLoadServiceUrlListTypeToken().type
    return CoroutineConn.get<TytLoadServiceUrlDTO>(
        url = url,
        apiInterfaceName = "OfiiiCdiUrlsApi",
        type = type,
        cacheControl = if (pingApi.isLive) CoroutineConn.cacheControl else CacheControls.NO_CACHE,
        builders = pingApi.state,
        jsonParser = pingApi.parser,
        headers = callback
    )
}
