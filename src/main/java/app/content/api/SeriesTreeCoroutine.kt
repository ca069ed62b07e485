package app.content.api

import app.content.api.ParserConfigR as SeriesTreeParserConfig
import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn

/**
 * Fetches the series tree as Series; options.enabled picks shared cache control or none.
 */
suspend inline fun seriesTree(
    domain: String,
    options: SeriesTreeParserConfig,
    callback: Headers,
): Any? = CoroutineConn.get(
    domain,
    "OfiiiCdiContentSeriesTreeApi",
    SeriesTreeTypeToken().type,
    if (options.enabled) CoroutineConn.cacheControl else CacheControls.none,
    options.securityHelper,
    options.parser,
    callback,
)
