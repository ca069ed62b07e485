package app.content.api

import app.content.api.ParserConfigU as SimpleProgramListByKeywordParserConfig
import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn

/**
 * Keyword search returning SimpleProgramListResult (the keyword is part of the domain URL);
 * enabled false disables caching.
 */
suspend inline fun simpleProgramListByKeyword(
    domain: String,
    options: SimpleProgramListByKeywordParserConfig,
    callback: Headers,
): Any? = CoroutineConn.get(
    domain,
    "OfiiiCdiContentSimpleProgramListByKeywordApi",
    SimpleProgramListTypeToken().type,
    if (options.enabled) CoroutineConn.cacheControl else CacheControls.none,
    options.securityHelper,
    options.parser,
    callback,
)
