/*
 * Holds the channel and vod strings that Gson fills from the JSON keys of the same names. Two
 * instances are equal, and hash alike, when both strings match.
 */
package app.watchnext

import com.google.gson.annotations.SerializedName

class DefaultPicsDto (
    @SerializedName("channel")
    val channel: String,
    @SerializedName("vod")
    val vod: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DefaultPicsDto) {
            return false
        }
        if (channel != other.channel) {
            return false
        }
        if (vod != other.vod) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Same formula as a data class: 31 times the channel hash plus the vod hash.
        val result = channel.hashCode() * 31
        return vod.hashCode() + result
    }

    override fun toString(): String {
        return "TytWatchNextDefaultPicsObjDTO(channel=" + channel + ", vod=" + vod + ")"
    }
}
