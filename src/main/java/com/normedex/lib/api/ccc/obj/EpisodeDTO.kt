/*
 * Holds one episode record decoded by Gson, with companion constants for the charge_mode and
 * video_type codes. toString turns the whole object into Gson JSON, and deepCopy parses that JSON
 * back into a new EpisodeDTO. As a result, copying depends on every field being serializable by
 * Gson.
 */
package com.normedex.lib.api.ccc.obj

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable

class EpisodeDTO : Serializable {

    @SerializedName("charge_mode")
    var chargeMode = ""

    @SerializedName("copyright")
    var copyright = ArrayList<String>()

    @SerializedName("content_id")
    var contentId = ""

    @SerializedName("episode")
    var episode = ""

    @SerializedName("episode_name")
    var episodeName = ""

    @SerializedName("secondary_mark")
    var secondaryMark = ""

    @SerializedName("poster_banners")
    private val posterBanners = ArrayList<String>()

    @SerializedName("video_type")
    var videoType = ""

    @SerializedName("video_image")
    var videoImage = ""

    @SerializedName("group_id")
    var groupId = ""

    @SerializedName("original_date")
    var originalDate = ""

    var seriesPublishPicType=""

    companion object {
        const val CHARGE_MODE_FREE = "F"
        const val CHARGE_MODE_PAY_THE_MONEY = "P"
        const val CHARGE_MODE_LOGIN_FREE = "C"
        const val DATA_INDEX_NOT_FOUND = -1

        const val VIDEO_TYPE_FEATURE = "F"
        const val VIDEO_TYPE_TRAILER = "T"
        const val VIDEO_TYPE_BEHIND_THE_SCENES = "B"
    }

    fun deepCopy(): EpisodeDTO {
        val gson = Gson()
        val type = object : TypeToken<EpisodeDTO>() {}.type
        val obj = gson.fromJson<EpisodeDTO>(this.toString(), type)
        return obj
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

}
