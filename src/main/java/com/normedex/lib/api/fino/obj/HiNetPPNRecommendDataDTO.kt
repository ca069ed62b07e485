/*
 * Gson-mapped, serializable recommendation block that holds an anchor, a picture type, a title, a
 * subtitle and a target, plus its list of HiNetPPNRecommendProgramDTO entries under "vod".
 */
package com.normedex.lib.api.fino.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HiNetPPNRecommendDataDTO(
    @SerializedName("anchor")
    val anchor: String?,
    @SerializedName("pics_type")
    val pics_type: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("target")
    val target: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("vod")
    val vod: List<HiNetPPNRecommendProgramDTO>
) : Serializable
