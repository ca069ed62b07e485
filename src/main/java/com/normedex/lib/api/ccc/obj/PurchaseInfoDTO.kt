package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What a package shows a viewer who cannot watch yet: its card image.
 */
data class PurchaseInfoDTO(
    @SerializedName("image")
    var image: String? = null,
) : Serializable
