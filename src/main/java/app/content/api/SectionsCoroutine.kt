package app.content.api

import app.content.api.ParserConfigD as TopicSectionsParserConfig
import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn

/**
 * Same API name as topicSections, parsed to Sections; enabled false disables caching.
 */
suspend inline fun sections(
    domain: String,
    options: TopicSectionsParserConfig,
    callback: Headers,
): Any? = CoroutineConn.get(
    domain,
    "OfiiiCdiContentTopicSectionsApi",
    SectionsTypeToken().type,
    if (options.enabled) CoroutineConn.cacheControl else CacheControls.none,
    options.securityHelper,
    options.parser,
    callback,
)
