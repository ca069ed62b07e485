package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Result of CCCService.GetLineupLite, to which the channel ads ("liads") are added afterwards.
 */
class GetLineUpDTO : Serializable {
    @SerializedName("data")
    var data = LineUpDTO()
}
