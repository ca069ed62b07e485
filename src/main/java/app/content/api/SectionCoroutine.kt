package app.content.api

import app.content.api.ParserConfigO as SectionParserConfig
import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn

/**
 * Fetches one section as Section; enabled false sends CacheControls.none instead of caching.
 */
suspend inline fun section(
    domain: String,
    options: SectionParserConfig,
    callback: Headers,
): Any? = CoroutineConn.get(
    domain,
    "OfiiiCdiContentSectionApi",
    SectionTypeToken().type,
    if (options.enabled) CoroutineConn.cacheControl else CacheControls.none,
    options.securityHelper,
    options.parser,
    callback,
)
