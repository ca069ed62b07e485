/*
 * Maps one program entry through Gson: content id, type and name, display name, picture, score and
 * a short comment. All of these are strings that default to empty, and toString lists every field
 * by name in readable form.
 */
package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProgramByOptionDTO : Serializable {

    @SerializedName("content_id")
    var contentId = ""

    @SerializedName("content_type")
    var contentType = ""

    @SerializedName("content_name")
    var contentName = ""

    @SerializedName("display_name")
    var displayName = ""

    @SerializedName("picture")
    var picture = ""

    @SerializedName("score")
    var score = ""

    @SerializedName("simple_comment")
    var simpleComment = ""

    override fun toString(): String {
        return "ProgramByOptionDTO(contentId='$contentId', contentType='$contentType', contentName='$contentName', displayName='$displayName', picture='$picture', score='$score', simpleComment='$simpleComment')"
    }

}
