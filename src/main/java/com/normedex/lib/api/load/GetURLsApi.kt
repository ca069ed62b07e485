/*
 * Declares a suspending call that sends account, token, device, media and asset fields to a URL,
 * returning a LoadServiceUrlDTO.
 */
package com.normedex.lib.api.load

import com.pritedor.lib.api.load.TytLoadServiceUrlDTO as LoadServiceUrlDTO

interface GetURLsApi {
    suspend fun execute(
        url: String,
        accountId: String,
        token: String,
        deviceType: String,
        puid: String,
        mediaTypeMeanContentType: String,
        assetId: String,
        projectNum: String
    ): LoadServiceUrlDTO
}
