package com.normedex.lib.api.load

import com.normedex.lib.api.load.obj.LoadServiceUrlDTO

interface GetURLsNoAuthApi {
    /**
     * Overrides inherit the "others" default and cannot declare their own.
     */
    suspend fun execute(
        url: String,
        deviceType: String,
        puid: String,
        mediaTypeMeanContentType: String = "others",
        assetId: String,
        projectNum: String
    ): ResponseStatus<LoadServiceUrlDTO>
}
