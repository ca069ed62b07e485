/*
 * Suspending contract for clearing a user's device; url comes from a system property, else a fixed
 * default.
 */
package com.normedex.lib.api.env

interface DeviceDeleteApi {
    /**
     * 清除 User 的設備
     *
     * @return [DeviceEnvData]
     */
    suspend fun execute(
        url: String = System.getProperty("tyt.device.api.url") ?: "http://203.0.113.10:8287/CMMasterv1",
        tenk: Int = 10000,
        device_id: String
    ): DeviceEnvData?
}
