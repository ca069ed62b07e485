package com.normedex.lib.api

/**
 * Receives CoroutineConn's request and response log lines (set with CoroutineConn.setLogger).
 */
interface Logger {
    fun onError(tag: String, msg: String)

    fun onLog(tag: String, msg: String)

    fun onWarn(tag: String, msg: String)
}
