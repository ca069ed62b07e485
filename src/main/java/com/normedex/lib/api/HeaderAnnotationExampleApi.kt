/*
 * Declares a suspending GET whose defaults fill the base URL, content id, referer, origin, user
 * agent and two path segments, so callers must supply only fileName.
 */
package com.normedex.lib.api

interface HeaderAnnotationExampleApi {
    suspend fun execute(url: String = "https://www.streaming.example/",
                            contentId: String = "VOD00260807",
                            referer: String = "StreamSite",
                            origin: String = "StreamSite",
                            user_agent: String = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/60.0.3112.32 Safari/537.36",
                            pathVod: String = "vod",
                            pathDrama: String = "drama",
                            fileName: String ): String
}
