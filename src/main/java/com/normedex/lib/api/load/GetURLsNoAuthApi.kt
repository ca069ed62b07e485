/*
 * Declares a suspending call that sends device, media and asset fields without account details;
 * MediaType defaults to "others".
 */
package com.normedex.lib.api.load

import com.pritedor.lib.api.load.TytLoadServiceUrlDTO as LoadServiceUrlDTO

interface GetURLsNoAuthApi {
    suspend fun execute(
        url: String,
        deviceType: String,
        puid: String,
        mediaTypeMeanContentType: String = "others",
        assetId: String,
        projectNum: String
    ): LoadServiceUrlDTO
}
