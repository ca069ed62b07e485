/*
 * Suspend contract that sends one ad log record built from a URL and six strings.
 */
package com.normedex.lib.api.ad.report

interface InsertYahooAdLogApi {
    suspend fun execute(
        url: String,
        ad_id_mean_liad_ad_unit_id: String,
        puid: String,
        ad_clip_mean_liad_ad_space_id_and_maybe_pip_error: String,
        asset_id: String,
        platform: String,
        cdata: String
    ) : Any?
}
