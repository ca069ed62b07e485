package com.normedex.lib.api.acs.obj

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One main menu entry: its title, the app key naming the content type it opens ("home",
 * "channel", "freevod", ...) and the ads it shows.
 */
class AcsItemDTO : Serializable {
    @SerializedName("title")
    var title: String = ""

    @SerializedName("appKey")
    var appKey: String = ""

    @SerializedName("content")
    var content: AcsContentDTO = AcsContentDTO()

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
