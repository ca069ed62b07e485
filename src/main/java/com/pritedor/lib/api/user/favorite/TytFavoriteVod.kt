/*
 * Serializable, Gson-mapped record of a favorite program, holding content, series, season and
 * episode identifiers plus a saved time. Five set overloads fill it from different program
 * sources, mostly turning nulls into empty strings and stamping save with the current time. equals
 * and hashCode cover every field except title. TytBookmark extends this class and adds duration.
 */
package com.pritedor.lib.api.user.favorite

import com.google.gson.annotations.SerializedName
import com.normedex.lib.api.ccc.obj.ProgramDTO
import com.normedex.lib.api.ccc.obj.ProgramInfoDTO
import com.pritedor.lib.api.ccc.obj.TytProgramInfo
import com.pritedor.lib.api.sections.obj.Meta

import mobile.MobileProgramInfo

import java.io.Serializable

open class TytFavoriteVod : Serializable {
    @SerializedName("title")
    var title: String = ""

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

    /**
     * None of the set overloads in this class assign time or ed, so both keep their prior values
     * until a subclass or caller sets them.
     */
    @SerializedName("time")
    var time: Long = 0L

    /**
     * Holds System.currentTimeMillis from the last set call, except set(Meta), which resets it to
     * 0.
     */
    @SerializedName("save")
    var save: Long = 0L

    @SerializedName("ed")
    var ed: Boolean = false

    @SerializedName("content_id")
    var contentId: String = ""

    /**
     * Because save is compared, the same program stored at two different moments is unequal. Title
     * is never compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TytFavoriteVod) return false
        if (contentType != other.contentType) return false
        if (seriesId != other.seriesId) return false
        if (season != other.season) return false
        if (episode != other.episode) return false
        if (videoType != other.videoType) return false
        if (groupId != other.groupId) return false
        if (time != other.time) return false
        if (save != other.save) return false
        if (ed != other.ed) return false
        if (contentId != other.contentId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = contentType.hashCode()
        result = 31 * result + seriesId.hashCode()
        result = 31 * result + season.hashCode()
        result = 31 * result + episode.hashCode()
        result = 31 * result + videoType.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + save.hashCode()
        result = 31 * result + ed.hashCode()
        result = 31 * result + contentId.hashCode()
        return result
    }

    /**
     * Meta supplies only title, series_id and content_id. contentType and the remaining ids are
     * cleared, and save is zeroed.
     */
    fun set(meta: Meta) {
        title = meta.title ?: ""
        contentType = ""
        seriesId = meta.series_id ?: ""
        season = ""
        episode = ""
        groupId = ""
        videoType = ""
        save = 0L
        contentId = meta.content_id ?: ""
    }

    /**
     * contentType is not assigned here, so it keeps whatever value it held before. This overload
     * clears groupId.
     */
    fun set(info: TytProgramInfo) {
        title = info.title ?: ""
        episode = info.episode_id ?: ""
        season = info.season_id ?: ""
        seriesId = info.series_id ?: ""
        groupId = ""
        videoType = info.video_type ?: ""
        save = System.currentTimeMillis()
        contentId = info.content_id ?: ""
    }

    /**
     * This is the only overload without elvis fallbacks. It assigns the DTO values directly,
     * including contentType and groupId.
     */
    fun set(info: ProgramInfoDTO) {
        title = info.title
        contentType = info.contentType
        episode = info.episode
        season = info.season
        seriesId = info.seriesId
        groupId = info.groupId
        videoType = info.videoType
        save = System.currentTimeMillis()
        contentId = info.contentId
    }

    /**
     * Every field, groupId included, is copied here, with each null becoming an empty string.
     */
    fun set(info: ProgramDTO) {
        title = info.title ?: ""
        contentType = info.contentType ?: ""
        episode = info.episode ?: ""
        season = info.season ?: ""
        seriesId = info.seriesId ?: ""
        groupId = info.groupId ?: ""
        videoType = info.video_type ?: ""
        save = System.currentTimeMillis()
        contentId = info.contentId ?: ""
    }

    /**
     * contentType is left unchanged and videoType is cleared, whereas TytBookmark's
     * MobileProgramInfo overload copies both fields.
     */
    fun set(info: MobileProgramInfo) {
        title = info.headline ?: ""
        episode = info.episodeId ?: ""
        season = info.seasonId ?: ""
        seriesId = info.seriesId ?: ""
        groupId = ""
        videoType = ""
        save = System.currentTimeMillis()
        contentId = info.contentId ?: ""
    }

    /**
     * The string ends with a newline, so concatenated records print one per line.
     */
    override fun toString() = "TytFavoriteVod(title='$title', contentType='$contentType', seriesId='$seriesId', season='$season', episode='$episode', videoType='$videoType', groupId='$groupId', time=$time, save=$save, ed=$ed, contentId='$contentId')\n"
}
