package com.pritedor.lib.api.load

import com.google.gson.annotations.SerializedName

/**
 * Stream URLs returned by LoadService.GetURLs.
 */
class TytLoadServiceUrlDTO(
    @SerializedName("asset_urls") val assetUrls: ArrayList<String> = arrayListOf(),
    @SerializedName("play_ads") val isPlayAds: Boolean = false,
    @SerializedName("msession_id") val sessionId: String = "",
)
