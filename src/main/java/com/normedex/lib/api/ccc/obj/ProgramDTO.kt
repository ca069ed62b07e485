/*
 * Describes one program or episode entry exchanged as JSON. Each field is tagged for both Jackson
 * and Gson under the same snake_case key, so either library maps it. Fields default to empty
 * strings, false, 0 or an empty list, and rating is the only property that may stay null. Equality
 * and hashing rest on nine identifying fields rather than on every field, and toString emits the
 * object as Gson JSON.
 */
package com.normedex.lib.api.ccc.obj

import com.fasterxml.jackson.annotation.JsonProperty as JsonKey
import com.fasterxml.jackson.annotation.JsonSetter as JsonSetterKey
import app.reflect.JavaTypeUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Objects

class ProgramDTO : Serializable {

    @JsonKey("is_finale")
    @SerializedName("is_finale")
    var isFinale = false

    @JsonKey("is_series")
    @SerializedName("is_series")
    var isSeries = false

    @JsonKey("rating")
    @SerializedName("rating")
    var rating: RatingDTO? = null

    @JsonKey("sorting_number")
    @SerializedName("sorting_number")
    var sorting_number: Int = 0

    @JsonKey("season")
    @SerializedName("season")
    var season = ""

    @JsonKey("episode")
    @SerializedName("episode")
    var episode = ""

    @JsonKey("title")
    @SerializedName("title")
    var title = ""

    @JsonKey("picture")
    @SerializedName("picture")
    var picture: String = ""

    @JsonKey("score")
    @SerializedName("score")
    var score: String = ""

    @JsonKey("quality")
    @SerializedName("quality")
    var quality: String = ""

    @JsonKey("credits")
    @SerializedName("credits")
    var credits: String = ""

    @JsonKey("recommendation")
    @SerializedName("recommendation")
    var recommendation: String = ""

    @JsonKey("feature")
    @SerializedName("feature")
    var feature: String = ""

    @JsonKey("content_id")
    @SerializedName("content_id")
    var contentId = ""

    @JsonKey("content_type")
    @SerializedName("content_type")
    var contentType = ""

    @JsonKey("series_id")
    @SerializedName("series_id")
    var seriesId = ""

    @JsonKey("episode_name")
    @SerializedName("episode_name")
    var episodeName = ""

    @JsonKey("season_name")
    @SerializedName("season_name")
    var seasonName = ""

    @JsonKey("epsode_count")
    @SerializedName("epsode_count")
    var episodeCount = ""

    @JsonKey("display_count")
    @SerializedName("display_count")
    var displayCount = ""

    @JsonKey("simple_comment")
    @SerializedName("simple_comment")
    var simpleComment = ""

    @JsonKey("secondary_mark")
    @SerializedName("secondary_mark")
    var secondarymark = ""

    @JsonKey("charge_mode")
    @SerializedName("charge_mode")
    var chargeMode = ""

    @JsonKey("poster_banners")
    @SerializedName("poster_banners")
    var posterBanners = ArrayList<String>()

    @JsonKey("video_image")
    @SerializedName("video_image")
    var videoImage = ""

    @JsonKey("original_date")
    @SerializedName("original_date")
    var originalDate = ""

    @JsonKey("video_type")
    @SerializedName("video_type")
    var video_type = ""

    @JsonKey("group_id")
    @SerializedName("group_id")
    var groupId = ""

    @JsonKey("f_genres")
    @SerializedName("f_genres")
    var f_genres = ""

    @JsonKey("f_countries")
    @SerializedName("f_countries")
    var f_countries = ""

    @JsonKey("f_pronunciation")
    @SerializedName("f_pronunciation")
    var f_pronunciation = ""

    @JsonKey("release_year")
    @SerializedName("release_year")
    var release_year = ""

    @JsonKey("first_publish_date")
    @SerializedName("first_publish_date")
    var first_publish_date = ""

    /**
     * Carries no JSON annotation, so both libraries use the property name itself as the key. It
     * holds "p" until something sets it.
     */
    var publishPicType = "p"

    /**
     * Two ProgramDTO objects are equal when seriesId, season, episode, contentId, contentType,
     * isSeries, picture, first_publish_date and posterBanners all match. For example, two entries
     * that differ only in title or score compare equal. Anything that is not a ProgramDTO,
     * including null, falls back to identity equality from Any.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return super.equals(other)
        } else if (other is ProgramDTO) {
            return JavaTypeUtils.equalsNullSafe(seriesId, other.seriesId)
                    && JavaTypeUtils.equalsNullSafe(season, other.season)
                    && JavaTypeUtils.equalsNullSafe(episode, other.episode)
                    && JavaTypeUtils.equalsNullSafe(contentId, other.contentId)
                    && JavaTypeUtils.equalsNullSafe(contentType, other.contentType)
                    && isSeries == other.isSeries
                    && JavaTypeUtils.equalsNullSafe(picture, other.picture)
                    && JavaTypeUtils.equalsNullSafe(first_publish_date, other.first_publish_date)
                    && JavaTypeUtils.equalsNullSafe(posterBanners, other.posterBanners)
        } else {
            return super.equals(other)
        }
    }

    /**
     * Hashes exactly the nine fields that equals compares, so objects that equals treats as equal
     * get the same hash. Adding a field to either method needs the same change in the other.
     */
    override fun hashCode(): Int {
        return Objects.hash(seriesId, season, episode, contentId, contentType, isSeries, picture,
                first_publish_date, posterBanners)
    }

    /**
     * Computed on every read from chargeMode. "F" and "C" both give 免費 (free), while "P" and any
     * other value give an empty string. It has no backing field, so the Gson output of toString
     * leaves it out.
     */
    val chargeModeWording: String
        get() {
            return if ("F" == chargeMode) {
                "免費"
            } else if ("C" == chargeMode) {
                "免費"
            } else if ("P" == chargeMode) {
                "" // pay 不顯示
            } else {
                ""
            }
        }

    // fix JSON 'null' issue
    @JsonSetterKey("content_id")
    fun setContentId1(contentId: String?) {
        // Jackson calls this setter for the content_id key, so an explicit JSON null becomes an
        // empty string and contentId stays non-null. Gson ignores this annotation and sets the
        // field directly.
        this.contentId = contentId ?: ""
    }

    /**
     * Serializes every field through a new Gson instance on each call, so the result is full JSON
     * text rather than a short summary.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }

}
