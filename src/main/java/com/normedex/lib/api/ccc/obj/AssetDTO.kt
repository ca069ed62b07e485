package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One playable asset of a LiTV program ("assets").
 */
class AssetDTO : Serializable {
    @SerializedName("asset_id")
    var assetId: String? = null
}
