package com.normedex.lib.api.env

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A device entry of the config-mapping master (DeviceGet/DeviceSet/DeviceDelete): the device, the
 * config URLs it is pointed at, and the server's message ("Chume: ..." when the call took effect).
 */
class DeviceEnvData : Serializable {
    @SerializedName("device_id")
    var device_id: String = ""

    @SerializedName("config_urls")
    var config_urls: ArrayList<String> = arrayListOf()

    @SerializedName("message")
    var message: String = ""

    override fun toString(): String {
        return "DeviceEnvData(device_id=$device_id, config_urls=$config_urls, message=$message)"
    }
}
