/*
 * Gson-mapped pair of display settings, one for episodes and one for trailers, compared and hashed
 * on both values so that Season equality can include it.
 */
package tyt.mobile.model

import com.google.gson.annotations.SerializedName

/**
 * 顯示型式
 */
class DisplayMode {
    @SerializedName("episode")
    var episode: String? = null

    @SerializedName("trailer")
    var trailer: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayMode) return false
        val _episode = other.episode
        if (episode != _episode) return false
        val _trailer = other.trailer
        return trailer == _trailer
    }

    /**
     * Kotlin's nullable hashCode extension returns 0 for a null field, so a null value hashes
     * without throwing.
     */
    override fun hashCode(): Int = episode.hashCode() * 31 + trailer.hashCode()

    override fun toString(): String =
            "TytMobileSeasonDisplayMode(episode=" + episode +
                    ", trailer=" + trailer +
                    ")"

}
