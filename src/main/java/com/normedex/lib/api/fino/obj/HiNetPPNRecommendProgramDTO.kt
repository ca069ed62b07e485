/*
 * Gson-mapped, serializable record of one recommended program: its ids, content type, texts,
 * picture links, rank, sort, star and genre list, all kept as strings.
 */
package com.normedex.lib.api.fino.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to an empty string or an empty list, so this class can be built with no
 * arguments. Among the strings, only title is non-nullable. The JSON keys match the property names
 * exactly, including "gerne".
 */
data class HiNetPPNRecommendProgramDTO(
    @SerializedName("asset_id")
    val asset_id: String? = "",
    @SerializedName("content_id")
    val content_id: String? = "",
    @SerializedName("content_type")
    val content_type: String? = "",
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("film_length")
    val film_length: String? = "",
    @SerializedName("gerne")
    val gerne: List<String> = arrayListOf(),
    @SerializedName("l_picture")
    val l_picture: String? = "",
    @SerializedName("language")
    val language: String? = "",
    @SerializedName("p3_picture")
    val p3_picture: String? = "",
    @SerializedName("p_picture")
    val p_picture: String? = "",
    @SerializedName("program_id")
    val program_id: String? = "",
    @SerializedName("rank")
    val rank: String? = "",
    @SerializedName("series_id")
    val series_id: String? = "",
    @SerializedName("short_comment")
    val short_comment: String? = "",
    @SerializedName("sort")
    val sort: String? = "",
    @SerializedName("star")
    val star: String? = "",
    @SerializedName("subtitle")
    val subtitle: String? = "",
    @SerializedName("title")
    val title: String = ""
) : Serializable
