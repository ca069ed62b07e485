/*
 * Fetches main content through the main-content API, using the configured CCC service URL and a
 * fixed API version; any exception is logged and becomes a null result.
 */
package app.usecase

import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.ccc.GetMainContentApi
import com.normedex.lib.utils.Log

internal class GetMainContentUseCase(
    private val mainContentApi: GetMainContentApi,
    private val config: ILiTVConfig
) {
    /**
     * @param boards 只有一個字串
     */
    internal suspend fun getMainContent(boards: String, contentType: String): Any? {
        try {
            return mainContentApi.execute(config.getCCCServiceURL(), API_VERSION, boards, contentType)
        } catch ( e: Exception) {
            e.printStackTrace()
            Log.error(TAG, "getMainContent Exception : ${e.message}")
            // A null here looks the same to callers as a null response from the API.
            return null
        }
    }

    companion object {
        private const val TAG = "GetMainContentUseCase"
        private const val API_VERSION = "3.0"
    }
}
