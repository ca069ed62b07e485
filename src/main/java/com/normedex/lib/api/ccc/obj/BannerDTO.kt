/*
 * Maps one banner entry from Gson JSON: id, title, description, content type, three picture fields
 * keyed picture, picture_t and picture_m, and a nested ActionDTO that starts as an empty instance
 * rather than null. toString embeds the action's own toString output.
 */
package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BannerDTO : Serializable {
    @SerializedName("id")
    var id = ""

    @SerializedName("picture")
    var picture = ""

    @SerializedName("title")
    var title = ""

    @SerializedName("description")
    var description = ""

    @SerializedName("action")
    var action = ActionDTO()

    @SerializedName("content_type")
    var contentType = ""

    @SerializedName("picture_t")
    var pictureTablet = ""

    @SerializedName("picture_m")
    var pictureMobile = ""

    override fun toString(): String {
        return "BannerDTO(id='$id', picture='$picture', title='$title', description='$description', action=$action, contentType='$contentType', pictureTablet='$pictureTablet', pictureMobile='$pictureMobile')"
    }
}
