/*
 * Describes one channel entry in an EPG lineup, filled by Gson from JSON like the sample below.
 * Keys missing from the JSON keep the Kotlin defaults set here. Two getters format the channel
 * number and name for display. Equality and hashing leave out category, hd, isGotoVod, vodTarget
 * and vodTargetUri, so entries that differ only in those fields count as the same. toString writes
 * the object back out as JSON.
 */
package com.normedex.lib.api.epg.obj

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EpgLineupDTO : Serializable {


    /*
    {
        "id":1001,
        "headend_id":"TW00100",
        "station_id":5001,
        "name":"台視(CTS)",
        "channel_id":1,
        "cdn":"cts",
        "is_HD":1,
        "content_type":"channel"
    }
     */
    @SerializedName("id")
    var id = 0

    @SerializedName("headend_id")
    var headendId = ""

    @SerializedName("station_id")
    var stationId = 0

    @SerializedName("name")
    var name = ""

    @SerializedName("logo_tv")
    var logoTV = ""

    @SerializedName("logo_mobile")
    var logoMobile = ""

    @SerializedName("channel_id")
    var channelId = 0

    @SerializedName("cdn")
    var cdn = ""

    @SerializedName("category")
    var category = ""

    /**
     * Nullable, so an explicit JSON null is accepted; the sample sends 1.
     */
    @SerializedName("is_HD")
    var hd: Int? = 0

    @SerializedName("content_type")
    var contentType = ""

    /**
     * Builds "CH <channelId> <name>" again on each read, e.g. channelId 1 and name "台視(CTS)" give
     * "CH 1 台視(CTS)".
     */
    val chNoAndTitle: String
        get() {
            val sb = StringBuilder()
            sb.append("CH ").append(channelId).append(" ").append(name)
            return sb.toString()
        }

    /**
     * Same as chNoAndTitle without the "CH " prefix, e.g. "1 台視(CTS)".
     */
    val noAndTitle: String
        get() {
            val sb = StringBuilder()
            sb.append(channelId).append(" ").append(name)
            return sb.toString()
        }

    /**
     * The field list here must stay in step with hashCode so that equal entries hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EpgLineupDTO

        if (id != other.id) return false
        if (headendId != other.headendId) return false
        if (stationId != other.stationId) return false
        if (name != other.name) return false
        if (logoTV != other.logoTV) return false
        if (logoMobile != other.logoMobile) return false
        if (channelId != other.channelId) return false
        if (cdn != other.cdn) return false
        if (contentType != other.contentType) return false
        if (liad != other.liad) return false
        if (trial != other.trial) return false
        if (packageInfoId != other.packageInfoId) return false
        if (chargeMode != other.chargeMode) return false
        if (sel != other.sel) return false
        if (trLogo != other.trLogo) return false
        if (tlLogo != other.tlLogo) return false
        if (brLogo != other.brLogo) return false
        if (blLogo != other.blLogo) return false
        if (menuType != other.menuType) return false

        return true
    }

    /**
     * Folds the same fields equals compares, using multiplier 31. A null chargeMode or menuType
     * adds 0, so a null menuType hashes like MENU_TYPE_NORMAL, though equals still tells them
     * apart.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + headendId.hashCode()
        result = 31 * result + stationId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + logoTV.hashCode()
        result = 31 * result + logoMobile.hashCode()
        result = 31 * result + channelId
        result = 31 * result + cdn.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + liad.hashCode()
        result = 31 * result + trial.hashCode()
        result = 31 * result + packageInfoId.hashCode()
        result = 31 * result + (chargeMode?.hashCode() ?: 0)
        result = 31 * result + sel
        result = 31 * result + trLogo.hashCode()
        result = 31 * result + tlLogo.hashCode()
        result = 31 * result + brLogo.hashCode()
        result = 31 * result + blLogo.hashCode()
        result = 31 * result + (menuType?.toInt() ?: 0)
        return result
    }



    /**
     * Creates a new Gson on every call and prints JSON keyed by the SerializedName values, e.g.
     * "headend_id" rather than headendId.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }

    @SerializedName("liad")
    var liad = ""

    @SerializedName("trial")
    var trial = ""

    @SerializedName("package_info_id")
    var packageInfoId = ""

    //default "P"
    @SerializedName("charge_mode")
    var chargeMode: String? = "P"

    @SerializedName("tr_logo")
    var trLogo = ""

    @SerializedName("tl_logo")
    var tlLogo = ""

    @SerializedName("br_logo")
    var brLogo = ""

    @SerializedName("bl_logo")
    var blLogo = ""

    /**
     * Read as given and, like vodTarget and vodTargetUri below, not part of equals or hashCode.
     */
    @SerializedName("is_goto_vod")
    var isGotoVod = 0

    @SerializedName("vod_target")
    var vodTarget = ""

    @SerializedName("vod_target_uri")
    var vodTargetUri = ""

    /**
     * Nullable; a JSON null, or a number matching none of the companion constants, is stored
     * unchecked.
     */
    @SerializedName("menu_type")
    var menuType: Short? = MENU_TYPE_NORMAL

    @SerializedName("is_sel")
    var sel = 0


    companion object {

        /**
         * Known headendId values, in the same form as the sample's "TW00100".
         */
        const val HEADEND_ID_LITV_TW00100 = "TW00100"
        const val HEADEND_ID_LITV_FREE_CH_TW00200 = "TW00200"
        const val HEADEND_ID_FRIDAY = "TW00105"
        const val HEADEND_ID_TYT_TW00106 = "TW00106"
        const val HEADEND_ID_LITV_CABLE_CABLE01 = "CABLE01"

        /**
         * Known contentType values; the sample entry uses CONTENT_TYPE_CHANNEL.
         */
        const val CONTENT_TYPE_CHANNEL = "channel"
        const val CONTENT_TYPE_PLAY_OUT_CHANNEL = "playout-channel"
        const val CONTENT_TYPE_VOD_CHANNEL = "vod-channel"

        /**
         * Values for menuType; MENU_TYPE_NORMAL is also that field's default.
         */
        const val MENU_TYPE_EP_NUMBER: Short = 1
        const val MENU_TYPE_NOT_SET: Short = -1
        const val MENU_TYPE_NORMAL: Short = 0

        private const val TR_LOGO = "tr_logo"
        private const val TL_LOGO = "tl_logo"
        private const val BR_LOGO = "br_logo"
        private const val BL_LOGO = "bl_logo"

    }
}
