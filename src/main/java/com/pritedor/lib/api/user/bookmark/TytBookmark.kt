/*
 * Extends the favorite program record with a playback length, so that a watch position can be
 * stored for each program. Two set overloads copy the identifiers from either program-info type,
 * stamp save with the current clock, and record time, duration and ed. Equality and hashing reuse
 * the parent's fields and add duration.
 */
package com.pritedor.lib.api.user.bookmark

import com.google.gson.annotations.SerializedName
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.ccc.obj.TytProgramInfo
import com.pritedor.lib.api.user.favorite.TytFavoriteVod

import mobile.MobileProgramInfo

class TytBookmark : TytFavoriteVod() {

    /**
     * Held in milliseconds, since set converts film_length minutes with * 60 * 1000.
     */
    @SerializedName("duration")
    var duration: Long = 0L

    fun set(info: TytProgramInfo, time: Long, duration: Long, ed: Boolean = false) {
        contentType = info.content_type ?: ""
        episode = info.episode_id ?: ""
        season = info.season_id ?: ""
        seriesId = info.series_id ?: ""
        groupId = info.group_id ?: ""
        videoType = info.video_type ?: ""
        save = System.currentTimeMillis()
        contentId = info.content_id ?: ""
        title = info.title ?: ""

        // A duration under one second is replaced by the program's film length (minutes)
        var newDuration = duration
        // Example: a duration of 0 with film_length 45 becomes 45 * 60 * 1000 = 2,700,000. If
        // film_length is 0 or less, the short value is stored unchanged.
        if (newDuration < 1000L) {
            if (info.film_length > 0) {
                newDuration = info.film_length * 60 * 1000L
            }
        }
        // Logs both the duration as passed in and the value that replaced it.
        Log.d("TytBookmark", "WatchNext setProgramInfo($title), time = $time, duration = $duration, replaceDuration = $newDuration")
        this.duration = newDuration
        this.time = time
        this.ed = ed
    }

    /**
     * Unlike the TytProgramInfo overload, this one clears groupId and stores duration as given,
     * with no film-length fallback.
     */
    fun set(info: MobileProgramInfo, time: Long, duration: Long, ed: Boolean = false) {
        contentType = info.contentType ?: ""
        episode = info.episodeId ?: ""
        season = info.seasonId ?: ""
        seriesId = info.seriesId ?: ""
        groupId = ""
        videoType = info.videoType ?: ""
        save = System.currentTimeMillis()
        contentId = info.contentId ?: ""
        title = info.headline ?: ""
        this.duration = duration
        this.time = time
        this.ed = ed
    }

    override fun toString() = "TytBookmark(title='$title', contentType='$contentType', seriesId='$seriesId', season='$season', episode='$episode', videoType='$videoType', groupId='$groupId', time=$time, save=$save, ed=$ed, contentId='$contentId', duration=$duration)\n"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TytBookmark) return false
        // The parent equals ignores title, so two bookmarks that differ only in title compare
        // equal.
        if (!super.equals(other)) return false

        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

}
