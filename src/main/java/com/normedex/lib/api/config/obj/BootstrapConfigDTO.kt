package com.normedex.lib.api.config.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Result of ConfigService.GetBootstrapConfig: the device id the server knows this device by, the
 * service id ("S" staging, "P" production) and the ConfigService URLs to ask for the full config.
 */
class BootstrapConfigDTO : Serializable {
    @SerializedName("device_id")
    val deviceId: String? = null

    @SerializedName("service_id")
    val serviceId: String? = null

    @SerializedName("ConfigService")
    val configService: ArrayList<String> = ArrayList()
}
