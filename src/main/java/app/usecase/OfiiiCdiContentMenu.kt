/*
 * Loads mobile menus from the configured Ofiii CDI URL through the repository, passing
 * ApiException through and wrapping any other exception in an ApiException carrying error code
 * 5028.
 */
package app.usecase

import annotations.fetchMobileMenu
import app.content.api.ParserConfigC
import com.normedex.lib.api.ApiException
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.error.LiTVError
import com.normedex.lib.utils.Log

internal class OfiiiCdiContentMenu(
    private val repository: ParserConfigC,
    private val config: ILiTVConfig
) {
suspend fun getMobileMenus():Any?{
    return try {
        // ofiii mobile menu
        Log.info(TAG, "ofiiiCdiContentMenuApi.executeMobile")
        repository.fetchMobileMenu(config.getOfiiiCdiUrl())
    } catch (apiEx: ApiException) {
        // Rethrown as is, so the general catch below does not wrap it a second time.
        throw apiEx
    } catch (ex:Exception){
        throw ApiException(LiTVError(5028,
                "get mobile menus api exception ${ex.message}"))
    }
}
    companion object {
        private const val TAG = "OfiiiCdiTracking"
    }
}
