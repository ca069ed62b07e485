package app.content.api

import app.content.api.ParserConfigC as ContentMenuParserConfig
import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn

/**
 * Fetches the content menu as MobileMenus; options.enabled picks shared cache control or none.
 */
suspend inline fun contentMenu(
    domain: String,
    options: ContentMenuParserConfig,
    callback: Headers,
): Any? = CoroutineConn.get(
    domain,
    "OfiiiCdiContentMenuApi",
    ContentMenuTypeToken().type,
    if (options.enabled) CoroutineConn.cacheControl else CacheControls.none,
    options.securityHelper,
    options.parser,
    callback,
)
