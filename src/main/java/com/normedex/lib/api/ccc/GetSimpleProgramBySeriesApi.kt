/*
 * Declares the series program lookup; video_type and group_id default to empty strings.
 */
package com.normedex.lib.api.ccc

interface GetSimpleProgramBySeriesApi {
    suspend fun execute(
        url: String,
        series_id: String,
        season: String,
        episode: String,
        video_type: String = "",
        group_id: String = ""
    ): Any?
}
