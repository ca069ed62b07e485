/*
 * Declares the suspendable bookmark read, with the variable name defaulting to the bookmark3.0
 * key.
 */
package com.normedex.lib.api.clientvar

/**
 * Provide GetAccountVar Service
 */
interface GetAccountVarApi {

    companion object {
        const val NAME_BOOKMARK = "bookmark3.0"
    }

    suspend fun getBookmark(
        url: String,
        accountId: String,
        token: String,
        name: String = NAME_BOOKMARK,
    ): String?
}
