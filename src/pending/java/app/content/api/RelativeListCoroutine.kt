package app.content.api

import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn

/**
 * Fetches the relative list as SimpleProgramListResult; query and tag pass through from options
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
    if (options.useCache) CoroutineConn.cacheControl else CacheControls.none,
    options.query,
    options.tag,
    callback,
)
