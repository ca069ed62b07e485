/*
 * Sends the push token to the gcm URL held in liTVConfig, together with the device id, through
 * MessageDispatcher on Dispatchers.IO. The project number that is sent is the AndroidMobile
 * platform's, and the one read from the config is only logged. SendGcmTokenJob wraps the function
 * so it can be launched.
 */
package app.welcome

import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.push2.MessageDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun sendGcmTokenJob(gcmToken: String?, viewModel: WelcomeViewModel) {
    Log.error("WelcomeVM", "sendGCMToken($gcmToken) not implement yet")
    // A null or empty token stops here, before any config read or network call.
    if (gcmToken.isNullOrEmpty()) {
        Log.error("WelcomeVM", "sendGCMToken cancel, gcmToken.isNullOrEmpty()")
        return
    }
    val config = viewModel.liTVConfig
    val deviceId = config.getDeviceId()
    val projectNum = config.getProjectNum()
    val gcmUrl = config.getGcmURL()
    Log.warn("WelcomeVM", "sendGCMToken, mac = $deviceId, projectNum = $projectNum, gcmToken = $gcmToken, gcmUrl = $gcmUrl")
    withContext(
        Dispatchers.IO
    ) { MessageDispatcher().sendToken(deviceId, gcmToken, ILiTVConfig.PlatformType.AndroidMobile.projectNum, gcmUrl) }
}

/** sendGcmTokenJob as a launchable block, as FcmTokenListener starts it; the continuation is unused. */
class SendGcmTokenJob(private val gcmToken: String?, private val viewModel: WelcomeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sendGcmTokenJob(gcmToken, viewModel)
}
