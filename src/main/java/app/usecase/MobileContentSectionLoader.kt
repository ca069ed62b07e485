/*
 * Builds the mobile content-section URL from the configured CDI base and the mobile id, and
 * fetches the section with the global headers on the API client's coroutine context. It then
 * numbers the returned metas by position. Because the request runs inside withContext, the
 * caller's coroutine suspends until the section has been parsed.
 */
package app.usecase

import app.content.api.section
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Section
import kotlinx.coroutines.withContext
import okhttp3.Headers

class MobileContentSectionLoader(
    private val mobileId: String,
    private val host: ItemFetcher,
) {
    suspend fun load(): Section {
        Log.d("OfiiiCdiTracking", "ofiiiCdiContentSectionApi.executeMobile($mobileId)")
        val api = host.schedulerApi
        val cdiUrl = host.config.getOfiiiCdiUrl()

        // invalid global headers stop the collection, the ones added so far are kept
        val headersBuilder = Headers.Builder()
        try {
            for ((k, v) in GlobalHeaders.params) {
                headersBuilder.add(k, v)
            }
        } catch (e: Exception) {
        }

        val sb = StringBuilder()
        var base = cdiUrl
        // The base loses one trailing slash and the empty path gets a leading one, so a base with
        // or without "/" ends up as base + "/content/section/<id>/mobile".
        if (base.endsWith("/")) base = base.dropLast(1)
        if (sb.endsWith("/")) sb.append("content/section") else sb.append("/content/section")
        if (sb.endsWith("/")) sb.append(mobileId) else sb.append("/").append(mobileId)
        if (sb.endsWith("/")) sb.append("mobile") else sb.append("/mobile")
        if (sb.isNotEmpty()) base += sb

        val headers = headersBuilder.build()
        // The result is cast to Section, and any other type throws ClassCastException out of load.
        val section = withContext(api.apiClient) { section(base, api, headers) as Section }
        val metas = section.metas
        if (metas != null && metas.isNotEmpty()) {
            // dataIndex records each meta's position in the list, so the third meta gets 2.
            for (i in metas.indices) metas[i].dataIndex = i
        }
        return section
    }
}
