package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Result of CCCService.GetRelatedProgram: the programs related to one program and the version of the data set.
 */
class GetRelatedProgramDTO : Serializable {
    @SerializedName("data")
    var data = ArrayList<ProgramDTO>()

    @SerializedName("data_version")
    var dataVersion = ""
}
