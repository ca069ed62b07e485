/*
 * Searches programs of one content type on the top board of the configured CCC service, converting
 * the limit to a string for the request parameters; errors from the repository are not caught
 * here.
 */
package app.usecase

import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.ccc.repo.SearchProgramRepository

internal class SearchProgramCoroutine(
    private val repository: SearchProgramRepository,
    private val config: ILiTVConfig
) {
    /**
     * @param contentType 必要，節目的內容型態
     * @param limit 必要，代表要取回幾筆資料
     */
    internal suspend fun searchProgram(contentType: String, limit: Int): Any? {
        var builder = SearchProgramRepository.SearchProgramParam.Builder()
                .url(config.getCCCServiceURL())
                .contentType(contentType)
                .board("top")
                .limit(limit.toString())
        return repository.searchProgram(builder.build())
    }
}
