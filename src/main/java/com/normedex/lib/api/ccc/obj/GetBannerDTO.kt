package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Result of CCCService.GetBanner: the banners and the version of the data set.
 */
class GetBannerDTO : Serializable {
    @SerializedName("data")
    var data = ArrayList<BannerDTO>()

    @SerializedName("data_version")
    var dataVersion = ""
}
