/*
 * Describes one saved playback position, with Gson field names for JSON and Serializable for
 * storage. Each set overload copies identity fields from a program model, stamps save with the
 * current clock, and records the given time and ed flag. equals matches two items only when every
 * field except contentId agrees, while isSameSeries gives a looser match on the series alone.
 */
package com.normedex.lib.api.clientvar.obj

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.normedex.lib.api.ccc.obj.ProgramDTO
import com.normedex.lib.api.ccc.obj.ProgramInfoDTO
import com.pritedor.lib.api.ccc.obj.TytProgramInfo
import java.io.Serializable

@Keep
open class BookmarkItemDTO : Serializable {

    @SerializedName("ed")
    var ed: Boolean = false

    @SerializedName("save")
    var save: Long = 0

    @SerializedName("time")
    var time: Long = 0

    @SerializedName("content_type")
    var contentType: String = ""

    @SerializedName("series_id")
    var seriesId: String = ""

    @SerializedName("season")
    var season: String = ""

    @SerializedName("episode")
    var episode: String = ""

    @SerializedName("video_type")
    var videoType: String = ""

    @SerializedName("group_id")
    var groupId: String = ""

    @SerializedName("content_id")
    var contentId: String = ""

    /**
     * Copies the ProgramInfoDTO fields as they are, with no null fallback, unlike the two
     * overloads below.
     */
    fun set(
        pi: ProgramInfoDTO,
        time: Long,
        ed : Boolean = false
    ) {
        contentType = pi.contentType

        episode = pi.episode

        season = pi.season

        seriesId = pi.seriesId

        groupId = pi.groupId

        videoType = pi.videoType

        save = System.currentTimeMillis()

        contentId = pi.contentId

        this.time = time

        this.ed = ed
    }


    fun set(pi: TytProgramInfo, time: Long, ed : Boolean = false) {
        contentType = pi.content_type ?: ""

        episode = pi.episode_id ?: ""

        season = pi.season_id ?: ""

        seriesId = pi.series_id ?: ""

        // This overload never reads a group from TytProgramInfo and always clears groupId to
        // empty.
        groupId = ""

        videoType = pi.video_type ?: ""

        save = System.currentTimeMillis()

        contentId = pi.content_id ?: ""

        this.time = time

        this.ed = ed
    }

    fun set(
        pi: ProgramDTO,
        time: Long,
        ed : Boolean = false
    ) {
        contentType = pi.contentType ?: ""

        episode = pi.episode ?: ""

        season = pi.season ?: ""

        seriesId = pi.seriesId ?: ""

        groupId = pi.groupId ?: ""

        videoType = pi.video_type ?: ""

        save = System.currentTimeMillis()

        contentId = pi.contentId ?: ""

        this.time = time

        this.ed = ed
    }

    override fun equals(other: Any?): Boolean {
        return if (other == null) {
            super.equals(other)
        } else if (other is BookmarkItemDTO) {
            // Because save is part of the match, the same program stored by set at two different
            // milliseconds gives unequal items.
            return seriesId == other.seriesId && contentType == other.contentType && season == other.season &&
                episode == other.episode && videoType == other.videoType &&
                groupId == other.groupId && save == other.save && time == other.time && ed == other.ed
         } else {
            super.equals(other)
        }
    }

    /**
     * if same series, return true.
     */
    fun isSameSeries(bookmarkItemDTO : BookmarkItemDTO) : Boolean {
        // An empty seriesId never matches, so two items that both lack a series are not the same
        // series.
        return seriesId.isNotEmpty() && seriesId == bookmarkItemDTO.seriesId
    }

    override fun toString(): String {
            return Gson().toJson(this)
    }
}
