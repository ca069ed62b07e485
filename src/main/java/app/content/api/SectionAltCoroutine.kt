package app.content.api

import app.content.api.ParserConfigO as SectionParserConfig
import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn

/**
 * Same API name as section, parsed via SectionAltTypeToken; enabled false disables caching.
 */
suspend inline fun sectionAlt(
    domain: String,
    options: SectionParserConfig,
    callback: Headers,
): Any? = CoroutineConn.get(
    domain,
    "OfiiiCdiContentSectionApi",
    SectionAltTypeToken().type,
    if (options.enabled) CoroutineConn.cacheControl else CacheControls.none,
    options.securityHelper,
    options.parser,
    callback,
)
