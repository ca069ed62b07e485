package app.content.api

import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn

/**
 * Fetches the series tree as Series; options.useCache picks shared cache control or none.
 */
suspend inline fun seriesTree(
    domain: String,
    options: SeriesTreeParserConfig,
    callback: Headers,
): Any? = CoroutineConn.get(
    domain,
    "OfiiiCdiContentSeriesTreeApi",
    SeriesTreeTypeToken().type,
    if (options.useCache) CoroutineConn.cacheControl else CacheControls.none,
    options.query,
    options.tag,
    callback,
)
