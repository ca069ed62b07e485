/*
 * Holds the action that a BannerDTO carries, read by Gson: a type, category and content ids, and
 * the open_target and open_url values, all strings that default to empty.
 */
package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ActionDTO : Serializable {
    @SerializedName("type")
    var type = ""

    @SerializedName("category_id")
    var categoryId = ""

    @SerializedName("content_id")
    var contentId = ""

    @SerializedName("open_target")
    var openTarget = ""

    @SerializedName("open_url")
    var openUrl = ""

    override fun toString(): String {
        return "ActionDTO(type='$type', categoryId='$categoryId', contentId='$contentId', openTarget='$openTarget', openUrl='$openUrl')"
    }
}
