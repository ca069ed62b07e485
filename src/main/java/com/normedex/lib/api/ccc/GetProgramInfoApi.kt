/*
 * Suspending contract that fetches program details for one content id.
 */
package com.normedex.lib.api.ccc

interface GetProgramInfoApi {
    suspend fun execute(url: String, version: String, contentId: String) : Any
}
