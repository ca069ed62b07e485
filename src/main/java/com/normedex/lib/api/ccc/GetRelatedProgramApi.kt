/*
 * Suspending contract that fetches related programs for one content id.
 */
package com.normedex.lib.api.ccc

interface GetRelatedProgramApi {
    suspend fun execute(url: String, version: String, contentId: String) : Any
}
