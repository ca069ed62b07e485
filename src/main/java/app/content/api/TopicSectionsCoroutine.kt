package app.content.api

import app.content.api.ParserConfigD as TopicSectionsParserConfig
import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn

/**
 * Fetches the topic sections API as Sections via SectionsAltTypeToken; enabled false sends
 * CacheControls.none.
 */
suspend inline fun topicSections(
    domain: String,
    options: TopicSectionsParserConfig,
    callback: Headers,
): Any? = CoroutineConn.get(
    domain,
    "OfiiiCdiContentTopicSectionsApi",
    SectionsAltTypeToken().type,
    if (options.enabled) CoroutineConn.cacheControl else CacheControls.none,
    options.securityHelper,
    options.parser,
    callback,
)
