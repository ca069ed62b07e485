package app.content.api

import com.normedex.lib.api.GlobalHeaders
import kotlinx.coroutines.withContext
import mobile.MobileProgramInfo
import okhttp3.Headers

/**
 * The programme info of a VOD title for the phone (GET <ofiii_cdi>/content/vod/program_info/mobile/<id>),
 * for the given season and episode when they are not empty (else the server's first episode).
 */
suspend fun ParserConfigF.executeMobile(baseUrl: String, id: String, seasonId: String?, episodeId: String?): MobileProgramInfo {
    val headers = Headers.Builder()
    try {
        for ((key, value) in GlobalHeaders.params) headers.add(key, value)
    } catch (_: Exception) {
    }
    val url = StringBuilder(baseUrl.removeSuffix("/")).append("/content/vod/program_info/mobile/").append(id)
    val query = listOfNotNull(
        seasonId?.takeIf { it.isNotEmpty() }?.let { "season_id=$it" },
        episodeId?.takeIf { it.isNotEmpty() }?.let { "episode_id=$it" }
    )
    if (query.isNotEmpty()) url.append("?").append(query.joinToString("&"))
    return withContext(apiClient) { programInfo(url.toString(), this@executeMobile, headers.build()) } as MobileProgramInfo
}
