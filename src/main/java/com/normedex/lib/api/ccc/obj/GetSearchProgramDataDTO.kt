/*
 * Wraps a search payload: a list of SearchProgramDataDTO under data plus a data_version string,
 * with keys declared for both Jackson and Gson.
 */
package com.normedex.lib.api.ccc.obj

import com.fasterxml.jackson.annotation.JsonProperty as JsonKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GetSearchProgramDataDTO: Serializable {
    @JsonKey("data")
    @SerializedName("data")
    var data = ArrayList<SearchProgramDataDTO>()

    @JsonKey("data_version")
    @SerializedName("data_version")
    var dataVersion = ""

}
