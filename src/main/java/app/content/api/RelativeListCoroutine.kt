package app.content.api

import app.content.api.ParserConfigJ as RelativeListParserConfig
import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn

/**
 * Fetches the relative list as SimpleProgramListResult; securityHelper and parser pass through from options
 * unchanged.
 */
suspend inline fun relativeList(
    domain: String,
    options: RelativeListParserConfig,
    callback: Headers,
): Any? = CoroutineConn.get(
    domain,
    "OfiiiCdiContentRelativeListApi",
    RelativeListTypeToken().type,
    if (options.enabled) CoroutineConn.cacheControl else CacheControls.none,
    options.securityHelper,
    options.parser,
    callback,
)
