/*
 * Gson-mapped pair of an episode id and a season id nested inside a Season, with equality and
 * hashing over both.
 */
package tyt.mobile.model

import com.google.gson.annotations.SerializedName

/**
 * Entry 資訊
 */
class SeasonEntry {
    /**
     * 內容編號
     */
    @SerializedName("episodeId")
    var episodeId: String? = null

    /**
     * 季別編號
     */
    @SerializedName("seasonId")
    var seasonId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeasonEntry) return false
        val _episodeId = other.episodeId
        if (episodeId != _episodeId) return false
        val _seasonId = other.seasonId
        return seasonId == _seasonId
    }

    /**
     * Uses the standard 31-multiplier combination with nulls hashing as 0, matching the two fields
     * that equals checks.
     */
    override fun hashCode(): Int = (episodeId?.hashCode() ?: 0) * 31 + (seasonId?.hashCode() ?: 0)

    override fun toString(): String = "TytMobileSeasonEntry(episodeId=" + episodeId + ", seasonId=" + seasonId + ")"
}
