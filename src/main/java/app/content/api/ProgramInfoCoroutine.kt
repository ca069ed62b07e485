package app.content.api

import app.content.api.ParserConfigF as ProgramInfoParserConfig
import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn

/**
 * Fetches program info as MobileProgramInfo; enabled false sends CacheControls.none instead of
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
    if (options.enabled) CoroutineConn.cacheControl else CacheControls.none,
    options.securityHelper,
    options.parser,
    callback,
)
