/*
 * Declares a call that fetches a URL and returns its body as a string, plus a builder that joins
 * five identifiers as path segments under the watch-history log address.
 */
package com.normedex.lib.api.chw

import java.net.URLEncoder

interface CustomerWatchHistoryApi {

    suspend fun execute(url: String): String?

    data class CHWUrlBuilder(
        private val client_id: String,
        private val cdn_code: String,
        private val channel_number: String,
        private val project_num: String,
        private val platform: String,
    ) {
        companion object {
            private const val CWH_API_URL = "https://cwh.media.example/channel/log"
        }

        // The result falls back to defaultPlatform only if encoding throws; otherwise the platform
        // field is used, so "Android TV" encodes to "Android+TV" and becomes "Android_TV".
        fun getURL(defaultPlatform: String = "AndroidMobile"): String {
            var encodedPlatform = defaultPlatform
            try {
                // URL-encode the platform, then turn '%' and '+' into '_' so it fits in a path segment
                encodedPlatform = URLEncoder.encode(platform, "UTF-8")
                    .replace("%", "_")
                    .replace("+", "_")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Only the platform is encoded, so a '/' in any other field adds extra path segments.
            return "$CWH_API_URL/$client_id/$cdn_code/$channel_number/$project_num/$encodedPlatform"
        }
    }
}
