/*
 * Both public functions go through topicSectionsOf. It builds the URL, reads the global headers
 * again on each call, and runs the request on the apiClient context.
 */
package app.content.api

import com.normedex.lib.api.GlobalHeaders
import com.pritedor.lib.api.sections.obj.Sections
import kotlinx.coroutines.withContext
import okhttp3.Headers

// The sections of a topic page from the ofiii_cdi content service
// (GET <ofiii_cdi>/content/topic_sections/<mobile|tv>/<topic id>), for the phone and the TV layout.

private fun globalHeaders(): Headers {
    val headers = Headers.Builder()
    // If reading the global header map fails, the error is swallowed and the request goes out with
    // the headers added so far, which may be none.
    try {
        for ((key, value) in GlobalHeaders.params) headers.add(key, value)
    } catch (_: Exception) {
    }
    return headers.build()
}

private suspend fun ParserConfigD.topicSectionsOf(baseUrl: String, device: String, topicId: String): Sections {
    // Only one trailing slash is removed: "base/", "tv" and "12" give
    // "base/content/topic_sections/tv/12".
    val url = baseUrl.removeSuffix("/") + "/content/topic_sections/" + device + "/" + topicId
    // The untyped result is cast to Sections, so any other type throws ClassCastException.
    return withContext(apiClient) { topicSections(url, this@topicSectionsOf, globalHeaders()) } as Sections
}

suspend fun ParserConfigD.getContentTopicSectionsForMobile(baseUrl: String, topicId: String): Sections =
    topicSectionsOf(baseUrl, "mobile", topicId)

suspend fun ParserConfigD.getContentTopicSectionsForTv(baseUrl: String, topicId: String): Sections =
    topicSectionsOf(baseUrl, "tv", topicId)
