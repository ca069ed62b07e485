/*
 * Holds the puid string read from a JSON response, which is empty until the parser sets it.
 */
package com.normedex.lib.api.puid.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PuidDTO : Serializable {
    @SerializedName("puid")
    var puid: String = ""

    override fun toString(): String {
        return "PuidDTO(puid='$puid')"
    }
}
