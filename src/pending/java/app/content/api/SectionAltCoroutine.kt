package app.content.api

import app.security.CacheControls
import app.security.ResponseCallback
import com.normedex.lib.api.CoroutineConn

/**
 * Same API name as section, parsed via SectionAltTypeToken; useCache false disables caching.
 */
suspend inline fun sectionAlt(
    domain: String,
    options: SectionParserConfig,
    callback: ResponseCallback,
): Any? = CoroutineConn.get(
    domain,
    "OfiiiCdiContentSectionApi",
    SectionAltTypeToken().type,
    if (options.useCache) CoroutineConn.cacheControl else CacheControls.none,
    options.query,
    options.tag,
    callback,
)
