package api

import app.security.CacheControls
import app.security.ResponseCallback
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.PostReq

/**
 * Posts through CoroutineConn; only live requests use the shared cache policy, all others bypass
 * the cache.
 */
suspend fun internal_postReqAsString(
    url: String,
    postReq: PostReq,
    callback: ResponseCallback?,
    options: ProgramRequest
) = CoroutineConn.postReqAsString(
    postReq = postReq,
    url = url,
    cacheControl = if (options.isLive) CoroutineConn.cacheControl else CacheControls.NO_CACHE,
    netStatePlugin = options.state,
    callback = callback
)
