package app.welcome

import app.bulletin.BulletinUrlBuilder
import com.normedex.lib.utils.Log
import kotlinx.coroutines.withContext

internal suspend fun WelcomeViewModel.checkLiTVSystemNotification() {
    try {
        val config = liTVConfig
        val projectNum = config.projectNum
        Log.d("WelcomeVM", "[systemNotification flow] checkLiTVSystemNotification from projectNum : ${projectNum}")
        val bulletinUrlBuilder = (adRepository as BulletinUrlBuilder)
        val coroutine =
            SystemNotificationRequest(
                bulletinUrlBuilder = bulletinUrlBuilder,
                projectNumber = projectNum,
                force = false
            )

        // A null result means there is no notification to show, so the init flow continues without
        // a dialog.
        val data = withContext(
            bulletinUrlBuilder.store,
            coroutine
        )
        if (data == null) {
            Log.d("WelcomeVM", "[systemNotification flow] systemNotificationUseCase API response null -> checkSoftwareUpdate()")
            startInitFlowAfterSystemNotification()
        } else {
            Log.c("WelcomeVM", "[systemNotification flow] systemNotificationUseCase API response data success -> change state WelcomeState.ShowSystemNotificationDialog")
            stateFlow.emit(SystemNotificationState(data))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Log.c("WelcomeVM", "[systemNotification flow] checkLiTVSystemNotification exception : ${e.message} -> checkSoftwareUpdate()")
        startInitFlowAfterSystemNotification()
    }
}
