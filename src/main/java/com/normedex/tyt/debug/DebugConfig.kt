/*
 * Holds debug settings that are read through Gson; only the first three fields carry explicit JSON
 * keys, so the rest are matched by their property names.
 */
package com.normedex.tyt.debug

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DebugConfig(
    @SerializedName("debug_password")
    val debugPasswordNotSha256: String = "",
    @SerializedName("is_enable_player_debug_view")
    var isEnablePlayerDebugView: Boolean = false,
    @SerializedName("is_crazy_midroll_vod")
    var isCrazyMidRollVod: Boolean = false,
    var isCrazyMidRollChannel: Boolean = false,
    var sleepTimeForChannel: Long = SLEEP_TIME_ONE_HOUR,
    var sleepTimeForVod: Long = SLEEP_TIME_THREE_HOUR,
    var detailStupidAutoRefreshTime: Long = VOD_DETAIL_AUTO_REFRESH_TIME,
    var isShowEnv: Boolean = true,
) : Serializable {
    companion object {
        /**
         * All times are in milliseconds: 20 minutes is 1,200,000, one hour is 3,600,000 and three
         * hours is 10,800,000.
         */
        const val VOD_DETAIL_AUTO_REFRESH_TIME = 1000L * 60L * 20
        const val SLEEP_TIME_ONE_HOUR = 1000L * 60L * 60L
        const val SLEEP_TIME_THREE_HOUR = SLEEP_TIME_ONE_HOUR * 3
    }
}
