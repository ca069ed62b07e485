/*
 * Suspend contract for a content-type request that takes only a URL.
 */
package com.normedex.lib.api.ccc

interface GetContentTypeApi {
    suspend fun execute(url: String) : Any?
}
