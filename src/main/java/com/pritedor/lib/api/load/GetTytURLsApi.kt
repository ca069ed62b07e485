/*
 * Declares how to fetch playback URLs for one asset from a base URL, given content type, device,
 * project and puid.
 */
package com.pritedor.lib.api.load

interface GetTytURLsApi {

    suspend fun execute(baseURL: String,
                        mediaTypeMeanContentType: String,
                        deviceType: String,
                        assetId: String,
                        projectNum: String,
                        puid: String): Any?

}
