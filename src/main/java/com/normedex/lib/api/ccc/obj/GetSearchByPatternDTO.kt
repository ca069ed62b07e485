package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Result of CCCService.SearchByPattern: the programs matching a pattern and the version of the data set.
 */
class GetSearchByPatternDTO : Serializable {
    @SerializedName("data")
    var data = ArrayList<ProgramDTO>()

    @SerializedName("data_version")
    var dataVersion = ""
}
