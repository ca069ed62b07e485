package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Result of CCCService.GetProgramInformation: one program and the version of the data set.
 */
class GetProgramInformationDataDTO : Serializable {
    @SerializedName("data")
    var data = ProgramInfoDTO()

    @SerializedName("data_version")
    var dataVersion = ""
}
