package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Result of CCCService.GetMainContent: the programs of the asked board and the version of the
 * data set.
 */
class GetMainContentDTO : Serializable {
    @SerializedName("data")
    var data = ArrayList<ProgramDTO>()

    @SerializedName("data_version")
    var dataVersion = ""
}
