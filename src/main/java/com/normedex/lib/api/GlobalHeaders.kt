package com.normedex.lib.api

/**
 * The device/app pairs (version, swver, ModelInfo, device ids, project number) that every call
 * sends both as HTTP headers and as body params: the map the configs fill in JsonRpcGlobalParam.
 */
object GlobalHeaders {
    @JvmStatic
    val params: Map<String, String>
        get() = JsonRpcGlobalParam.hashMap

    @JvmName("paramsMap")
    fun getParams(): Map<String, String> = params
}
