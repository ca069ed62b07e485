/*
 * Posts data through CoroutineConn.postReq and types the reply with PostListTypeToken;
 * options.enabled chooses shared cache control or none.
 */
package app.content.api

import app.content.api.ParserConfigY as PostParserConfig
import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.PostReq

/**
 * Passes no API name string, unlike the GET wrappers.
 */
suspend inline fun post(
    domain: String,
    data: PostReq,
    options: PostParserConfig,
    callback: Headers,
): Any? = CoroutineConn.postReq(
    domain,
    data,
    PostListTypeToken().type,
    if (options.enabled) CoroutineConn.cacheControl else CacheControls.none,
    options.securityHelper,
    options.parser,
    callback,
)
