/*
 * Holds the GetConfigNoAuth reply as Gson fills it, each property bound by @SerializedName to a
 * JSON key that often differs from the Kotlin name. Most fields are string lists, a few are plain
 * strings, and sessionApi is an Int. The class has a no-argument constructor, so the initializers
 * run and any key absent from the JSON keeps its default: an empty list, "" or 0. Serializable
 * lets the object be passed through Java serialization, and toString turns it back into JSON.
 */
package com.normedex.lib.api.config.obj

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ConfigNoAuthDTO : Serializable {

    /**
     * Written only by Gson's reflection; the private setter keeps other code from changing it, and
     * it stays 0 when "session_api" is missing.
     */
    @SerializedName("session_api")
    var sessionApi: Int = 0
        private set

    /**
     * The list fields are declared val but are mutable ArrayLists. Gson swaps in a new list when
     * the key is present; otherwise the empty default stays.
     */
    @SerializedName("ACSService")
    val acsService: ArrayList<String> = ArrayList()

    @SerializedName("AdService")
    val adService: ArrayList<String> = ArrayList()

    @SerializedName("AccountService")
    val accountService: ArrayList<String> = ArrayList()

    @SerializedName("CCCService")
    val cccService: ArrayList<String> = ArrayList()

    @SerializedName("ClientVarService")
    val clinetVarService: ArrayList<String> = ArrayList()

    @SerializedName("ConfigService")
    val configService: ArrayList<String> = ArrayList()

    @SerializedName("FreeVideoService")
    val freeVidoeService: ArrayList<String> = ArrayList()

    @SerializedName("LoadService")
    val loadService: ArrayList<String> = ArrayList()

    @SerializedName("acg_purchase_related_info")
    val acgPruchaseRelatedInfo: ArrayList<String> = ArrayList()

    @SerializedName("acg_servers")
    val acgServers: ArrayList<String> = ArrayList()

    @SerializedName("bsm_purchase")
    val bsmPurchase: ArrayList<String> = ArrayList()

    @SerializedName("bsm_purchase_info")
    val bsmPurchaseInfo: ArrayList<String> = ArrayList()

    @SerializedName("content_filter")
    val contentFilter: ArrayList<String> = ArrayList()

    @SerializedName("feedme")
    val feedMe: ArrayList<String> = ArrayList()

    @SerializedName("puid")
    val puid: ArrayList<String> = ArrayList()

    /**
     * A plain string rather than a list, left "" when "detected_ip" is absent.
     */
    @SerializedName("detected_ip")
    val detectedIp: String = ""

    @SerializedName("epg_sqlite")
    val epgSqlite: ArrayList<String> = ArrayList()

    @SerializedName("sqlite_litv_mobile")
    val epgSqliteLitvMobile: ArrayList<String> = ArrayList()

    @SerializedName("sqlite_litv_tv")
    val epgSqliteLitvTv: ArrayList<String> = ArrayList()

    @SerializedName("gcm")
    val gcm: ArrayList<String> = ArrayList()

    @SerializedName("hsi")
    val hsi: ArrayList<String> = ArrayList()

    @SerializedName("fino")
    val fino: ArrayList<String> = ArrayList()

    @SerializedName("imago")
    val imago: ArrayList<String> = ArrayList()

    @SerializedName("isp")
    val isp: String = ""

    @SerializedName("litvpc_home")
    val litvpcHome: ArrayList<String> = ArrayList()

    @SerializedName("message_center")
    val messageCenter: ArrayList<String> = ArrayList()

    @SerializedName("pics")
    val pics: ArrayList<String> = ArrayList()

    /**
     * Unlike the other strings, it defaults to "P" when "service_id" is missing from the reply.
     */
    @SerializedName("service_id")
    val serviceId: String = "P"

    @SerializedName("vod_channel_description")
    val vodChannelDescription: ArrayList<String> = ArrayList()

    @SerializedName("vod_channel_description_directory")
    val vodChannelDescriptionDirectory: ArrayList<String> = ArrayList()

    @SerializedName("vod_channel_schedule")
    val vodChannelSchedule: ArrayList<String> = ArrayList()

    @SerializedName("acc")
    val acc: ArrayList<String> = ArrayList()

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
