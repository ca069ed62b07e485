package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Result of CCCService.GetSeriesInformation: the series and the version of the data set.
 */
class GetSeriesInformationDataDTO : Serializable {
    @SerializedName("data")
    var data = SeriesDTO()

    @SerializedName("data_version")
    var dataVersion = ""
}
