/*
 * Posts postReq to url and returns the response as a string. The default cache control is used
 * only when options.isLive is set; otherwise caching is off.
 */
package api

import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.PostReq

suspend fun internal_postReqAsString(
    url: String,
    postReq: PostReq,
    callback: Headers?,
    options: ProgramRequest
) = CoroutineConn.postReqAsString(
    req = postReq,
    url = url,
    cacheControl = if (options.isLive) CoroutineConn.cacheControl else CacheControls.NO_CACHE,
    okHttpClientBuilders = options.state,
    headers = callback
)
