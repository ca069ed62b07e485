/*
 * Declares the global-variable read keyed by device id, with the name defaulting to
 * "bookmarkamount" rather than NAME_BOOKMARK.
 */
package com.normedex.lib.api.clientvar

/**
 * Provide GetGlobalVar Service
 */
interface GetGlobalVarNoAuthApi {
    suspend fun execute(
        url: String,
        deviceId: String,
        name: String = "bookmarkamount"
    ): String?

    companion object {
        const val NAME_BOOKMARK = "bookmark3.0"
    }
}
