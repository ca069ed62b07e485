/*
 * Carries one system notification parsed from JSON: an id, a title, a message, a link uri with its
 * caption, an image and a level, all as strings. Each field defaults to an empty string, and
 * toString prints every field.
 */
package com.normedex.lib.api.system_notification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SystemNotificationDTO : Serializable {


    @SerializedName("id")
    var id: String = ""

    @SerializedName("title")
    var title: String = ""


    @SerializedName("uri")
    var uri: String = ""

    @SerializedName("uri_caption")
    var uriCaption: String = ""

    @SerializedName("message")
    var message: String = ""

    @SerializedName("img")
    var img: String = ""

    @SerializedName("level")
    var level: String = ""


    override fun toString(): String {
        return "SystemNotificationDTO(id=$id, title=$title, uri=$uri, uriCaption=$uriCaption, message=$message, img=$img, level=$level)"
    }
}
