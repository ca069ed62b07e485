package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Result of CCCService.SearchByPattern: the result groups (each with the programs matching the
 * pattern) and the version of the data set.
 */
class GetSearchByPatternDTO : Serializable {
    @SerializedName("data")
    var data = ArrayList<SearchByPatternDataDTO>()

    class SearchByPatternDataDTO : Serializable {
        @SerializedName("programs")
        var programByPatternDTOs = ArrayList<ProgramByPatternDTO>()
    }

    @SerializedName("data_version")
    var dataVersion = ""
}
