package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Result of CCCService.GetSimpleProgramBySeries: the programs of one series and the version of the data set.
 */
class GetSimpleProgramBySeriesDTO : Serializable {
    @SerializedName("data")
    var data = ArrayList<ProgramDTO>()

    @SerializedName("data_version")
    var dataVersion = ""
}
