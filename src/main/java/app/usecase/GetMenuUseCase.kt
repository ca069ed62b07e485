/*
 * Fetches a menu of the given type from the CCC service and returns its data only when it has
 * items, after setting their content types; otherwise it returns null.
 */
package app.usecase

import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.ccc.GetMenuApi
import com.normedex.lib.api.ccc.obj.GetMenuDataDTO
import com.normedex.lib.utils.Log

internal class GetMenuUseCase(
    private val menuApi: GetMenuApi,
    private val config: ILiTVConfig
) {
    /**
     * 各menu共用的function，將menuType傳給API
     * @param menuType 選單類型
     */
    internal suspend fun getMenu(menuType: String): Any? {
        return try {
            // A response of another type makes this cast throw, which the catch below logs and
            // turns into null.
            var response = menuApi.execute(config.getCCCServiceURL(),
                    menuType) as GetMenuDataDTO
            return if (response.data.items.isNotEmpty()) {  //check items are available
                response.data.initItemsContentType()
                response.data
            } else null
        } catch (e: Exception) {
            Log.error(TAG, "getMenu exception ${e.message}")
            return null
        }
    }

    companion object {
        private const val TAG = "GetMenuUseCase"
    }
}
