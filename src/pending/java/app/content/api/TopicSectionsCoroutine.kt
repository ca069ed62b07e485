package app.content.api

import app.security.CacheControls
import okhttp3.Headers
import com.normedex.lib.api.CoroutineConn

/**
 * Fetches the topic sections API as Sections via SectionsAltTypeToken; useCache false sends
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
    if (options.useCache) CoroutineConn.cacheControl else CacheControls.none,
    options.query,
    options.tag,
    callback,
)
