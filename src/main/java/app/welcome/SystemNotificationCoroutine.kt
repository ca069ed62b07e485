package app.welcome

import app.bulletin.BulletinUrlBuilder
import com.normedex.lib.utils.Log
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.normedex.lib.api.system_notification.SystemNotificationDTO

internal suspend fun WelcomeViewModel.checkLiTVSystemNotification() {
    try {
        val config = liTVConfig
        val projectNum = config.getProjectNum()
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
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        Log.c("WelcomeVM", "[systemNotification flow] checkLiTVSystemNotification exception : ${e.message} -> checkSoftwareUpdate()")
        startInitFlowAfterSystemNotification()
    }
}

/** checkLiTVSystemNotification as a launchable block, as WelcomeViewModel.startFlow starts it; the continuation is unused. */
class SystemNotificationJob(private val viewModel: WelcomeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.checkLiTVSystemNotification()
}

/**
 * The notice for the project number from the bulletin service: null when there is none, or when
 * it has no message and force is not set.
 */
class SystemNotificationRequest(
    private val bulletinUrlBuilder: BulletinUrlBuilder,
    private val projectNumber: String?,
    private val force: Boolean,
) : suspend (CoroutineScope) -> SystemNotificationDTO? {
    override suspend fun invoke(scope: CoroutineScope): SystemNotificationDTO? {
        val url = bulletinUrlBuilder.buildUrl(projectNumber, false)
        val notice = bulletinUrlBuilder.notificationApi.execute(url) as? SystemNotificationDTO
        return notice?.takeIf { force || it.message.isNotEmpty() }
    }
}

/** The notice for the project number, fetched on the builder's dispatcher, as BaseFragment's check asks for it. */
suspend fun BulletinUrlBuilder.fetchBulletin(projectNumber: String?): SystemNotificationDTO? =
    withContext(store, SystemNotificationRequest(this, projectNumber, false))
