package app.content.api

import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn

/**
 * Fetches the content menu as MobileMenus; options.useCache picks shared cache control or none.
 */
suspend inline fun contentMenu(
    domain: String,
    options: ContentMenuParserConfig,
    callback: Headers,
): Any? = CoroutineConn.get(
    domain,
    "OfiiiCdiContentMenuApi",
    ContentMenuTypeToken().type,
    if (options.useCache) CoroutineConn.cacheControl else CacheControls.none,
    options.query,
    options.tag,
    callback,
)
