/*
 * Serializable Gson record of a favorite channel's headend and CDN code, copied from an EPG lineup
 * entry by set.
 */
package com.normedex.lib.api.favorite.obj

import com.google.gson.annotations.SerializedName
import com.normedex.lib.api.epg.obj.EpgLineupDTO

import java.io.Serializable

class FavoriteChannelItemDTO: Serializable {

    @SerializedName("headend_id")
    var headendId: String = ""

    @SerializedName("channel_cdn_code")
    var channelCdnCode: String = ""

    fun set(dto: EpgLineupDTO) {
        headendId = dto.headendId
        // A null cdn is stored as an empty string, so this field never holds null.
        channelCdnCode = dto.cdn ?: ""
    }

    override fun toString(): String {
        return "FavoriteChannelItemDTO(headendId='$headendId', channelCdnCode='$channelCdnCode')"
    }
}
