package com.normedex.lib.api.env

/**
 * The config service URLs a device is pointed at through the device API to use the staging or the
 * develop backend (the production one needs no entry). A setting (tyt.config.url.staging /
 * tyt.config.url.dev) replaces each.
 */
object DeviceApiConfig {
    @JvmField
    val CONFIG_URL_STAGING: ArrayList<String> =
        arrayListOf(System.getProperty("tyt.config.url.staging") ?: "https://cdi-staging.vod.example/vod_cdi")

    @JvmField
    val CONFIG_URL_DEV: ArrayList<String> =
        arrayListOf(System.getProperty("tyt.config.url.dev") ?: "https://cdi-dev.vod.example/vod_cdi")
}
