/*
 * Loads the content-type list from the CCC service URL in the config, calls initIndex on the
 * result and returns its data; any exception, including a failed cast to GetContentTypeDTO, is
 * logged and yields an empty list.
 */
package app.usecase

import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.ccc.GetContentTypeApi
import com.normedex.lib.api.ccc.obj.ContentTypeDTO
import com.normedex.lib.api.ccc.obj.GetContentTypeDTO
import com.normedex.lib.utils.Log

class GetContentTypeUseCase(
    private val config: ILiTVConfig,
    private val contentTypeApi: GetContentTypeApi
) : AllAdCompletedRoll {

    override suspend fun getContentTypes(): List<ContentTypeDTO> {
        try {
            val contentTypeDTO = contentTypeApi.execute(config.getCCCServiceURL()) as GetContentTypeDTO
            contentTypeDTO.initIndex()
            return contentTypeDTO.data
        } catch (e: Exception) {
            Log.c("GetContentTypeUseCase", "getContentType exception ${e.message}")
        }

        return emptyList()
    }
}
