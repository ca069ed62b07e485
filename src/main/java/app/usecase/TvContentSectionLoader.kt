/*
 * Builds the TV content-section URL from the configured CDI base and the section id, and fetches
 * it with the global headers on the API client's coroutine context. It then numbers the returned
 * metas by position. The host's scheduler API must be the cast API type, or load throws before any
 * request is made.
 */
package app.usecase

import app.content.api.ParserConfigO as OfiiiCdiContentSectionApi
import app.content.api.sectionAlt
import com.normedex.lib.api.GlobalHeaders
import com.pritedor.lib.api.sections.obj.Section
import kotlinx.coroutines.withContext
import okhttp3.Headers

class TvContentSectionLoader(
    private val host: SearchDispatcher,
    private val sectionId: String,
) {
    suspend fun load(): Section {
        val api = host.schedulerApi as OfiiiCdiContentSectionApi
        val cdiUrl = host.config.getOfiiiCdiUrl()

        // invalid global headers stop the collection, the ones added so far are kept
        val headersBuilder = Headers.Builder()
        try {
            for ((key, value) in GlobalHeaders.params) {
                headersBuilder.add(key, value)
            }
        } catch (e: Exception) {
        }

        val path = StringBuilder()
        var base = cdiUrl
        // The base loses one trailing slash and the empty path gets a leading one, giving base +
        // "/content/section/<id>/tv" either way.
        if (base.endsWith("/")) base = base.dropLast(1)
        if (path.endsWith("/")) path.append("content/section") else path.append("/content/section")
        if (path.endsWith("/")) path.append(sectionId) else path.append("/").append(sectionId)
        if (path.endsWith("/")) path.append("tv") else path.append("/tv")
        if (path.isNotEmpty()) base += path

        val headers = headersBuilder.build()
        // The parsed result is cast to Section, and any other type throws ClassCastException to
        // the caller.
        val result = withContext(api.apiClient) { sectionAlt(base, api, headers) as Section }
        val meta = result.metas
        if (!meta.isNullOrEmpty()) {
            for (i in meta.indices) {
                // Each meta's dataIndex becomes its list position, so the first is 0 and the fifth
                // is 4.
                meta[i].dataIndex = i
            }
        }
        return result
    }
}
