/*
 * Returns the metas of the related-program list fetched from the getOfiiiCdiUrl address for the
 * given program, product and content group.
 */
package app.usecase

import annotations.fetchSimpleProgramList
import app.content.api.ParserConfigJ
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.sections.obj.Meta as SimpleContentMetaDTO

/** Fetches related program list from OFIII/CDI relative list API. */
class OfiiiCdiRelativeListUseCase(
    private val config: ILiTVConfig,
    private val relativeRepo: ParserConfigJ,
) : RelatedProgramSource {

    override suspend fun fetch(programId: String, productId: String, contentGroupId: String): List<SimpleContentMetaDTO> {
        Log.d("OfiiiCdiTracking", "ofiiiCdiContentRelativeListApi.execute($programId, $productId, $contentGroupId)")
        return try {
            val ofiiiCdiUrl = config.getOfiiiCdiUrl()
            relativeRepo.fetchSimpleProgramList(ofiiiCdiUrl, programId, productId, contentGroupId).metas
        } catch (e: Exception) {
            // Any exception, including one thrown while reading the URL from config, yields an
            // empty list and is not logged.
            emptyList()
        }
    }
}
