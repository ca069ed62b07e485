package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import java.io.Serializable

/**
 * Result of CCCService.GetLineupLite, to which the channel ads ("liads") are added afterwards.
 */
class GetLineUpDTO : Serializable {
    @SerializedName("data")
    var data = LineUpDataDTO()

    /**
     * The "data" object; liads holds the ACS channel ads as parsed.
     */
    class LineUpDataDTO : Serializable {
        @SerializedName("liads")
        var liads: LinkedTreeMap<*, *>? = null
    }
}
