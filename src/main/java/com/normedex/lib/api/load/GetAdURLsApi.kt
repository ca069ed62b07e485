/*
 * Declares a suspending call that sends device, media and asset fields to a URL and yields a
 * LoadServiceUrlDTO.
 */
package com.normedex.lib.api.load

import com.pritedor.lib.api.load.TytLoadServiceUrlDTO as LoadServiceUrlDTO

interface GetAdURLsApi {
    suspend fun execute(
        url: String,
        deviceType: String,
        puid: String,
        mediaTypeMeanContentType: String,
        assetId: String,
        projectNum: String
    ): LoadServiceUrlDTO
}
