package com.normedex.lib.api.acs.obj

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One ACS ad of a menu entry: its picture (data), thumbnail, title and the link it opens;
 * layoutType is copied from the entry that holds it.
 */
class AcsAdDTO : Serializable {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("data")
    var data: String = ""

    @SerializedName("thumbnail")
    var thumbnail: String = ""

    @SerializedName("clickThrough")
    var clickThrough: String = ""

    @SerializedName("layoutType")
    var layoutType: Int = AcsContentDTO.LAYOUT_TYPE_3_小直圖

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
