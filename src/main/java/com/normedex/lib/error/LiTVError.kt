/*
 * Carries an error as a numeric code plus a message, and maps both fields to the JSON keys "code"
 * and "message" for Jackson and Gson alike. toString writes the error as Gson JSON, and
 * getLiTVErrorFromParseMessage reads such JSON back out of message, so one error can be wrapped
 * inside another's message and unwrapped later. The companion object holds the known codes as
 * plain Int constants; app codes and HTTP or server codes share the same code field.
 */
package com.normedex.lib.error

import com.fasterxml.jackson.annotation.JsonProperty as JsonKey

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import java.io.Serializable

/**
 * Serializable, so an instance can be passed where java.io serialization is needed; both fields
 * are plain mutable vars with no validation.
 */
open class LiTVError : Serializable {
    /**
     * Any Int is accepted, including codes that match no companion constant; -1 marks an error
     * built with the no-arg constructor.
     */
    @JsonKey("code")
    @SerializedName("code")
    var code: Int

    @JsonKey("message")
    @SerializedName("message")
    var message: String?

    init {
        // The init block runs before each secondary constructor body, so these defaults hold only
        // for the no-arg constructor; the other constructors overwrite both fields right after.
        message = ""
        code = -1
    }

    constructor()

    constructor(code: Int, msg: String) {
        this.code = code
        this.message = msg
    }

    constructor(code: Int, msg: String, apiNameForDebug: String) {
        this.code = code
        this.message = msg
    }


    /**
     * 將 message 內的 json 轉回 LiTVError，解析失敗時回傳 null
     */
    fun getLiTVErrorFromParseMessage(): LiTVError? {
        // Example: for LiTVError(DATA_EMPTY, LiTVError(403, "x").toString()), this returns an
        // error with code 403 and message "x".
        return try {
            val type = object : TypeToken<LiTVError>() {}.type
            // Malformed JSON makes Gson throw, and the catch below turns that into null, so
            // callers only need a null check.
            Gson().fromJson<LiTVError>(message, type)
        } catch (e: Exception) {
            null
        }
    }

    override fun toString(): String {
        // Gson writes the code and message fields, so logs show JSON that
        // getLiTVErrorFromParseMessage can read back.
        return Gson().toJson(this)
    }

    companion object {
        /**
         * The constants are Int codes compared against code; they are not an enum, so new server
         * codes need no change here to be stored.
         */
        const val AD_ERROR_UNKNOWN = 8999
        const val TIME_OUT = 5502
        const val GET_CONFIG_ERROR = 5000
        const val SQLITE_DOWNLOAD_FAIL = 5002
        const val EPG_QUERY_LINEUP_ERROR = 5003
        const val EPG_QUERY_CATEGORY_ERROR = 5004
        const val FILTER_EMPTY = 5005
        const val FILTER_NOT_MATCH = 5006
        const val GET_CONTENT_TYPE_API_EMPTY = 5007
        const val DATA_EMPTY = 5008
        const val GET_PROGRAM_INFO_ERROR = 5011
        const val GET_SERIES_INFO_ERROR = 5012
        const val PROGRAM_INFO_CHARGE_MODE_X = 5013
        const val LOAD_SERVICE_URL_DTO_ASSET_NOT_FOUND = 5014
        const val MEDIA_ERROR = 5018
        const val TOPIC_ID_NOT_FOUND = 5020
        const val ASSET_ID_NOT_FOUND = 5021
        const val GET_URLS_MEDIA_TYPE_NOT_FOUND = 5022
        const val SERVICE_URL_NOT_EXIST_EXCEPTION = 5026
        const val MIDROLL_FINISH_STATE_ERROR = 5027
        const val HTTP_403_FORBIDDEN = 403

        const val ARGUMENT_NOT_FOUND = 5001
        const val SEARCH_KEYWORD_NOT_FOUND = 5010
        const val LOGIN_ERROR = 5009
        const val DATA_LIMITATION = 5023
        const val GET_CONFIG_ACG_CONFIG_IS_NULL_OR_EMPTY = 5024
        const val PARSE_ACG_CONFIG_SW_UPDATE_VERSION_ERROR = 5025
        const val LiTV_OFIII_CDI_ERR_40000001_PARAM_KEY_REQUIRED = 40000001
        const val LiTV_OFIII_CDI_ERR_40000003_OUT_OF_REGION = 40000003
        const val LiTV_OFIII_CDI_ERR_40000004_ACCESS_DENIED = 40000004
        const val LiTV_OFIII_CDI_ERR_40000007_InvalidAssetIDFormat = 40000007
        const val LITV_ERR_NEG_32000 = -32000
        const val LITV_ERR_42000026_AUTHENTICATION_ERROR = 42000026
        const val LITV_ERR_42000075_ACCESS_DENIED_ERROR = 42000075
        const val LITV_ERR_42000087_OUT_OF_REGION = 42000087
        const val LITV_ERR_42000076_DEVICE_NOT_FOUND = 42000076
        const val LITV_ERR_42000054_CAR_BACKEND_ERROR = 42000054
        const val TAB_TOPICS_MENUS_API_ERROR = 5028


        const val NOT_LOGIN_ERROR = 2001
        const val GET_ACCOUNT_VAR_DECODER_ERROR = 2000

        const val HTTP_404_NOT_FOUND = 404
        const val HTTP_500_INTERNAL_SERVER_ERROR = 500
        const val HTTP_501_NOT_IMPLEMENTED = 501
        const val HTTP_502_BAD_GATEWAY = 502
        const val HTTP_503_SERVICE_UNAVAILABLE = 503

        const val UNKNOWN = 9999

        const val IO_EXCEPTION = 5500
        const val JSON_PARSER_EXCEPTION = 5501
        const val SSL_EXCEPTION = 5503
        const val SQLITE_CORRUPT_EXCEPTION = 5504

        const val CH_INIT_ERROR = 5600
        const val CH_CLIENT_BUG_NOW_LINEUP_NOT_FOUND = 5601
        const val CH_LOAD_CHANNEL_URL_OTHER_EXCEPTION = 5602
        const val CH_ON_COMPLETE_ERROR = 5603
        const val CH_ON_MIDROLL_COMPLETE_EXCEPTION = 5604
        const val CH_CHANNEL_NOT_FOUND = 5605
        const val CH_ON_COMPLETE_LOAD_SERVICE_NOT_FOUND = 5606
        const val CH_ON_COMPLETE_CLIENT_BUG_NOW_LINEUP_NOT_FOUND = 5607


        const val M3U8_LOAD_EXCEPTION = 5015


    }
}
