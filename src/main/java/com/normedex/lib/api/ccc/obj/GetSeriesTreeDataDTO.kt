package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Result of CCCService.GetSeriesTree: the series with its seasons and episodes, and the version
 * of the data set.
 */
class GetSeriesTreeDataDTO : Serializable {
    @SerializedName("data")
    var data = SeriesDTO()

    @SerializedName("data_version")
    var dataVersion = ""
}
