/*
 * Suspend contract fetching banner data for a URL and content type.
 */
package com.normedex.lib.api.ccc

interface GetBannerApi {
    suspend fun execute(url: String , content_type: String) : Any?
}
