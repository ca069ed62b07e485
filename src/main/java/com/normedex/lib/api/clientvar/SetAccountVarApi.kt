/*
 * Declares the bookmark write, which sends an already encoded payload for an account and reports
 * success as a Boolean.
 */
package com.normedex.lib.api.clientvar

/**
 * Provide SetAccountVar Service
 */
interface SetAccountVarApi {
    suspend fun setBookmark(
        url: String,
        accountId: String,
        accountName: String,
        token: String,
        encodedString: String,
        name: String = NAME_BOOKMARK
    ): Boolean

    companion object {
        const val NAME_BOOKMARK = "bookmark3.0"
    }
}
