package app.main

import androidx.lifecycle.viewModelScope
import com.normedex.lib.api.ApiException
import com.normedex.lib.utils.Log
import kotlinx.coroutines.launch
import app.util.randomIndex
import app.menu.model.TytMobileMenus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private const val TAG = "FragmentMain2VM"

suspend fun MainViewModel.loadMenu() {
    try {
        // Only this fetch is guarded by the catches below; a failure inside either launched block
        // is not caught here.
        val tytMobileMenus = dataSource.getMobileMenus() as TytMobileMenus

        // The two launches run independently, so an empty menuList posts error 5008 while
        // menuGroup can still be emitted.
        viewModelScope.launch {
            val menuList = tytMobileMenus.menuList
            if (menuList.isNullOrEmpty()) {
                // error response, show no data with error code.
                reportError(repository.buildError(5008, ""))
                Log.error(TAG, "loadMenu() error, menuList.isNullOrEmpty()")
            } else {
                requestFlow.emit(menuList)
            }
        }
        viewModelScope.launch {
            // A null or empty group list emits nothing.
            val menuGroup = tytMobileMenus.menuGroup?.takeIf { it.isNotEmpty() } ?: return@launch
            resultFlow.emit(menuGroup)
        }
    } catch (e: ApiException) {
        eventFlow.emit(repository.buildError(e.liTVError.code, ""))
    } catch (e: Exception) {
        Log.error(TAG, "loadMenuException ${e.message}")
        eventFlow.emit(repository.buildError(9999, ""))
    }
}

/**
 * The side menu banner of page index (MainViewModel.requestAd): the main page banner unit's ads are
 * kept in cachedAds and one of them, taken at random, goes to the action.
 */
class MenuLoadAction(private val viewModel: MainViewModel, private val index: Int, private val action: MainMenuAction, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ads = ArrayList<Any?>(viewModel.adState.loadAcsBannerElements2("main_page", index, ""))
        if (ads.isEmpty()) {
            return
        }
        viewModel.cachedAds = ads
        action.invoke(ads.removeAt(randomIndex(ads)))
    }
}
