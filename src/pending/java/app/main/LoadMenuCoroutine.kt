package app.main

import androidx.lifecycle.viewModelScope
import com.normedex.lib.api.ApiException
import com.normedex.lib.utils.Log
import kotlinx.coroutines.launch

suspend fun MainViewModel.loadMenu() {
    try {
        // Only this fetch is guarded by the catches below; a failure inside either launched block
        // is not caught here.
        val tytMobileMenus = dataSource.getMobileMenus()

        // The two launches run independently, so an empty menuList posts error 5008 while
        // menuGroup can still be emitted.
        viewModelScope.launch {
            val menuList = tytMobileMenus.menuList
            if (menuList.isNullOrEmpty()) {
                // error response, show no data with error code.
                postError(repository.createError(5008, ""))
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
        eventFlow.emit(repository.createError(e.liTVError.code, ""))
    } catch (e: Exception) {
        Log.error(TAG, "loadMenuException ${e.message}")
        eventFlow.emit(repository.createError(9999, ""))
    }
}
