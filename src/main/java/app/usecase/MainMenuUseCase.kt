/*
 * Builds the main menu from the ACS menu API and the content-type list, then prepends a "home"
 * item titled 推薦 whose layout-4 ad list is sampled from the other qualifying items. An exception
 * inside one item skips just that item. Any other failure returns an empty AcsMainMenuDTO, while
 * CancellationException is rethrown so cancellation is not turned into an empty menu.
 */
package app.usecase

import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.acs.GetAcsMainMenuApi
import com.normedex.lib.api.acs.obj.AcsAdDTO
import com.normedex.lib.api.acs.obj.AcsContentDTO
import com.normedex.lib.api.acs.obj.AcsItemDTO
import com.normedex.lib.api.acs.obj.AcsMainMenuDTO
import com.normedex.lib.api.ccc.obj.ContentTypeDTO
import kotlin.coroutines.cancellation.CancellationException

class MainMenuUseCase(
    private val config: ILiTVConfig,
    private val acsMainMenuApi: GetAcsMainMenuApi,
    contentTypeProvider: GetContentTypeUseCase
) {
    private val contentTypeProvider: AllAdCompletedRoll = contentTypeProvider

    suspend fun getMainMenu(): AcsMainMenuDTO {
        try {
            val acsMainMenu = acsMainMenuApi.execute(config.getAcsURL()) as AcsMainMenuDTO
            val fullContentTypes: List<ContentTypeDTO> = contentTypeProvider.getContentTypes()
            val allAdList = arrayListOf<AcsAdDTO>()

            for (item in acsMainMenu.items) {
                try {
                    val acsContent = item.content

                    if (item.appKey == "freevod") {
                        continue
                    }
                    val contentType =
                        fullContentTypes.firstOrNull { item.appKey == it.contentType }
                    // An item qualifies when its appKey matches some content type's contentType or
                    // is "channel"; only qualifying items with layout 4 contribute ads.
                    if (contentType != null || item.appKey == "channel") {
                        if (acsContent.layoutType == 4) {
                            val originalList = mutableListOf<AcsAdDTO>()
                            // The last two ads are left out, so five ads give three candidates.
                            // With fewer than two ads subList throws, and the catch below skips
                            // the item.
                            originalList.addAll(
                                acsContent.adList.subList(0, acsContent.adList.size - 2)
                            )
                            // Makes up to two random picks, and the same ad can be picked twice.
                            // If a pick's data is already collected, the next candidate (wrapping
                            // to the first) is added without being checked; with candidates [A, B]
                            // and A already present, picking A adds B.
                            for (i in 0 until minOf(originalList.size, 2)) {
                                val item = originalList.random()
                                val find = allAdList.indexOfFirst { item.data == it.data }
                                if (find == -1) {
                                    allAdList.add(item)
                                } else {
                                    val index = originalList.indexOf(item) + 1
                                    if (index < originalList.size) {
                                        allAdList.add(originalList[index])
                                    } else {
                                        allAdList.add(originalList[0])
                                    }
                                }
                            }
                        }
                    }

                } catch (e: Exception) {
                    continue
                }
            }

            val home_acs = AcsItemDTO().apply {
                title = "推薦"
                appKey = "home"
            }

            val home_acs_content = AcsContentDTO().apply {
                adList = allAdList
                layoutType = 4
            }
            home_acs.content = home_acs_content
            acsMainMenu.items.add(0, home_acs)

            return acsMainMenu

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Any other failure returns an empty menu instead of throwing.
            return AcsMainMenuDTO()
        }
    }
}
