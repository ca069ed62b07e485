package app.content.api

import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn

/**
 * Keyword search returning SimpleProgramListResult; the keyword travels in options.query, and
 * useCache false disables caching.
 */
suspend inline fun simpleProgramListByKeyword(
    domain: String,
    options: SimpleProgramListByKeywordParserConfig,
    callback: Headers,
): Any? = CoroutineConn.get(
    domain,
    "OfiiiCdiContentSimpleProgramListByKeywordApi",
    SimpleProgramListTypeToken().type,
    if (options.useCache) CoroutineConn.cacheControl else CacheControls.none,
    options.query,
    options.tag,
    callback,
)
