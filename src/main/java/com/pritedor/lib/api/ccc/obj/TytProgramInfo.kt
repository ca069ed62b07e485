/*
 * Carries one program's metadata as a Gson-mapped, Serializable object. Each annotated field takes
 * the JSON value under its key and otherwise keeps its initializer, so most fields default to
 * empty strings, zero or empty lists. The countries, credits and genres lists are nullable. Four
 * computed properties flatten them into comma-separated strings, yielding "" when a list is null
 * or nothing qualifies. These getters have no backing field and are recomputed on every read, so
 * they follow any later reassignment of those lists.
 */
package com.pritedor.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import com.normedex.lib.api.ad.obj.LiAds3DTO
import java.io.Serializable

class TytProgramInfo : Serializable{

    @SerializedName("asset_id")
    var asset_id: String = ""

    @SerializedName("awards")
    var awards: String = ""

    @SerializedName("break_time_codes")
    var break_time_codes: List<TytBreakTimeCode> = mutableListOf()

    @SerializedName("charge_mode")
    var charge_mode: String = ""

    @SerializedName("content_id")
    var content_id: String = ""

    @SerializedName("copyright")
    var copyright: List<String> = mutableListOf()

    @SerializedName("countries")
    var countries: List<TytCountry>? = mutableListOf()

    /**
     * Each country's group, with null treated as empty, is kept only if non-empty; groups "A",
     * null and "B" give "A,B".
     */
    val countryStringForContentBuy: String
        get() = countries?.map { it.group.orEmpty() }?.filter {
            it.isNotEmpty()
        }?.joinToString(",") ?: ""

    @SerializedName("credits")
    var credits: List<TytCredit>? = mutableListOf()

    @SerializedName("cron_desc")
    var cron_desc: String = ""

    @SerializedName("description")
    var description: String = ""

    /**
     * Only the first credit typed "actor" or "actors" is used, even if later credits match, and at
     * most five of its names are joined. Seven names yield the first five, and a missing or empty
     * name list yields "".
     */
    val actorsStringForContentBuy: String
        get() = credits?.firstOrNull {
            it.type == "actor" || it.type == "actors"
        }?.name_list?.takeIf {
            it.isNotEmpty()
        }?.take(5)?.joinToString(",") ?: ""

    /**
     * Follows the same rules as actorsStringForContentBuy, applied to the first "director" or
     * "directors" credit.
     */
    val directorStringForContentBuy: String
        get() = credits?.firstOrNull {
            it.type == "director" || it.type == "directors"
        }?.name_list?.takeIf {
            it.isNotEmpty()
        }?.take(5)?.joinToString(",") ?: ""

    /**
     * Reads genres, declared further down, at call time, and drops empty or null groups as
     * countryStringForContentBuy does.
     */
    val genreStringForContentBuy: String
        get() = genres?.map { it.group.orEmpty() }?.filter {
            it.isNotEmpty()
        }?.joinToString(",") ?: ""

    @SerializedName("ending_theme")
    var ending_theme: TytEndingTheme = TytEndingTheme()

    @SerializedName("episode_id")
    var episode_id: String = ""

    @SerializedName("genres")
    var genres: List<TytGenre>? = mutableListOf()

    @SerializedName("is_series")
    var is_series: Boolean? = false

    @SerializedName("off_shelf_date")
    var off_shelf_date: String = ""

    @SerializedName("opening_theme")
    var opening_theme: TytOpeningTheme = TytOpeningTheme()

    @SerializedName("original_date")
    var original_date: String = ""

    @SerializedName("picture")
    var picture: TytPicture = TytPicture()

    @SerializedName("poster_banners")
    var poster_banners: List<String> = mutableListOf()

    @SerializedName("film_length")
    var film_length: Int = 0

    @SerializedName("pronunciation")
    var pronunciation: List<TytPronunciation> = mutableListOf()

    @SerializedName("provider")
    var provider: TytProvider = TytProvider()

    @SerializedName("rating")
    var rating: TytRating = TytRating()

    @SerializedName("recommend_topic")
    var recommend_topic: List<TytRecommendTopic> = mutableListOf()

    @SerializedName("release_year")
    var release_year: String = ""

    @SerializedName("score")
    var score: String = ""

    @SerializedName("season_id")
    var season_id: String = ""

    @SerializedName("series_id")
    var series_id: String = ""

    @SerializedName("sub_title")
    var sub_title: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("video_image")
    var video_image: String = ""

    @SerializedName("video_type")
    var video_type: String = ""

    @SerializedName("group_id")
    var group_id: String = ""

    @SerializedName("warning_sign")
    var warning_sign: String = ""

    @SerializedName("liads")
    var liAds3DTO: LiAds3DTO = LiAds3DTO()

    @SerializedName("related_program")
    var related_program: ArrayList<String> = arrayListOf()

    /**
     * Defaults to true, unlike is_series, when the key is absent from the JSON.
     */
    @SerializedName("is_exposed")
    var is_exposed: Boolean? = true

    @SerializedName("liad_topic_id")
    var liad_topic_id: String = ""

    @SerializedName("content_type")
    var content_type: String = ""

}
