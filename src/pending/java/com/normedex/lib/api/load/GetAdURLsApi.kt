package com.normedex.lib.api.load

import com.normedex.lib.api.load.obj.LoadServiceUrlDTO

/**
 * Callers supply no accountId or token; every field is passed through as given.
 */
interface GetAdURLsApi {
    suspend fun execute(
        url: String,
        deviceType: String,
        puid: String,
        mediaTypeMeanContentType: String,
        assetId: String,
        projectNum: String
    ): ResponseStatus<LoadServiceUrlDTO>
}
