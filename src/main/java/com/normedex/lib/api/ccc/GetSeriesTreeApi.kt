/*
 * Suspending contract that takes a url, version and series id and may return null.
 */
package com.normedex.lib.api.ccc

interface GetSeriesTreeApi {
    suspend fun execute(url: String, version: String, seriesId: String) : Any?
}
