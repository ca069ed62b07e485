package app.content.api

import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn

/**
 * Same API name as section, parsed via SectionAltTypeToken; useCache false disables caching.
 */
suspend inline fun sectionAlt(
    domain: String,
    options: SectionParserConfig,
    callback: Headers,
): Any? = CoroutineConn.get(
    domain,
    "OfiiiCdiContentSectionApi",
    SectionAltTypeToken().type,
    if (options.useCache) CoroutineConn.cacheControl else CacheControls.none,
    options.query,
    options.tag,
    callback,
)
