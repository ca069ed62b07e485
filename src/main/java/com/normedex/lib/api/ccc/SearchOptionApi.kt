/*
 * Declares a search option call that takes only the service url.
 */
package com.normedex.lib.api.ccc

interface SearchOptionApi {
    suspend fun execute(
        url: String
    ): Any?
}
