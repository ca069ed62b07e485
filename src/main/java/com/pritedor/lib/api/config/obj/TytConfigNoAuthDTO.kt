/*
 * Holds the configuration the server returns without authentication: client settings, device and
 * project identity, the network details the server detected, and per-service lists of URL strings.
 * Gson fills it by the @SerializedName keys, and a key missing from the JSON keeps its
 * initializer, so the lists start empty rather than null; only clientConfig defaults to null.
 */
package com.pritedor.lib.api.config.obj

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TytConfigNoAuthDTO : Serializable{

    @SerializedName("client_config")
    val clientConfig: TytAcgClientConfigDTO? = null

    @SerializedName("device_type")
    var deviceType = ""

    @SerializedName("project_num")
    var projectNum = ""

    @SerializedName("device_id")
    var deviceId = ""

    @SerializedName("isp")
    val isp = ""

    @SerializedName("detected_ip")
    val detectedIp = ""

    //<editor-fold desc="API URL">
    @SerializedName("service_id")
    val serviceId = "P"

    @SerializedName("AdService2")
    val adService2: ArrayList<String> = arrayListOf()

    @SerializedName("AdService")
    val adService: ArrayList<String> = arrayListOf()

    @SerializedName("YahooService")
    val yahooService: ArrayList<String> = arrayListOf()

    /**
     * tytService is a var, so unlike the other service lists it can be replaced after parsing.
     */
    @SerializedName("TYTService")
    var tytService: ArrayList<String> = arrayListOf()

    @SerializedName("CCCService")
    val cccService: ArrayList<String> = arrayListOf()

    @SerializedName("LoadService")
    val loadService: ArrayList<String> = arrayListOf()

    @SerializedName("content_filter")
    val contentFilter: ArrayList<String> = arrayListOf()

    @SerializedName("ofiii_cdi")
    val ofiiiCdi: ArrayList<String> = arrayListOf()

    @SerializedName("puid")
    val puid: ArrayList<String> = arrayListOf()

    @SerializedName("epg_sqlite")
    val epgSqlite: ArrayList<String> = arrayListOf()

    @SerializedName("fino")
    val fino: ArrayList<String> = arrayListOf()

    @SerializedName("pics")
    val pics: ArrayList<String> = arrayListOf()

    @SerializedName("gcm")
    val gcm: ArrayList<String> = arrayListOf()
    //</editor-fold>

    override fun toString(): String {
        // Serializes with a new Gson instance, so the output uses the same JSON keys that parsing
        // reads.
        return Gson().toJson(this)
    }

}
