/*
 * Favorite-channel record identified by headendId and channelCdnCode, both serialized through
 * Gson. equals and hashCode use only these two fields, so duplicate entries collapse in hashed
 * collections. set fills the record from an EpgLineupDTO.
 */
package com.pritedor.lib.api.user.favorite

import com.google.gson.annotations.SerializedName
import com.normedex.lib.api.epg.obj.EpgLineupDTO

import java.io.Serializable

class TytFavoriteChannel : Serializable {

    @SerializedName("headend_id")
    var headendId: String = ""

    @SerializedName("channel_cdn_code")
    var channelCdnCode: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TytFavoriteChannel) return false
        if (headendId != other.headendId) return false
        if (channelCdnCode != other.channelCdnCode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = headendId.hashCode()
        result = 31 * result + channelCdnCode.hashCode()
        return result
    }

    fun set(epgLineupDTO: EpgLineupDTO) {
        headendId = epgLineupDTO.headendId
        // A null cdn is stored as an empty string, so two lineups without one compare equal when
        // their headends match.
        channelCdnCode = epgLineupDTO.cdn ?: ""
    }
}
