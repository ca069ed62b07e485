package app.content.api

import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn

/**
 * Fetches program info as MobileProgramInfo; useCache false sends CacheControls.none instead of
 * caching.
 */
suspend inline fun programInfo(
    domain: String,
    options: ProgramInfoParserConfig,
    callback: Headers,
): Any? = CoroutineConn.get(
    domain,
    "OfiiiCdiContentProgramInfoApi",
    ProgramInfoTypeToken().type,
    if (options.useCache) CoroutineConn.cacheControl else CacheControls.none,
    options.query,
    options.tag,
    callback,
)
