/*
 * Sends an FCM token to the push message dispatcher along with the device id and the GCM URL from
 * TytConfigProvider, logging these values first. Any Exception from the config lookups or from the
 * send is caught and logged rather than rethrown.
 */
package app.push

import android.util.Log
import app.config.TytConfigProvider
import com.normedex.lib.api.ILiTVConfig
import com.normedex.tyt.mobile.push.LiTVFirebaseMessagingService

class FcmTokenSender(private val fcmToken: String, private val service: LiTVFirebaseMessagingService) {

    suspend fun send() {
        try {
            val mac = TytConfigProvider.getDeviceId()
            val projectNum = TytConfigProvider.getProjectNum()
            val gcmUrl = TytConfigProvider.getGcmURL()
            // The projectNum read above appears only in this log; the send uses the AndroidMobile
            // platform's projectNum instead.
            Log.e("LiTVFirebaseMessagingService", "sendFCMToken from FirebaseMessagingService, mac = $mac, projectNum = $projectNum, fcmToken = $fcmToken, gcmUrl = $gcmUrl")
            // Runs on the IO dispatcher and yields a status code, which is not used here
            service.messageDispatcher.sendToken(
                mac,
                fcmToken,
                ILiTVConfig.PlatformType.AndroidMobile.projectNum,
                gcmUrl
            )
        } catch (e: Exception) {
            Log.e("LiTVFirebaseMessagingService", "sendRegistrationToServer() error, e = $e")
        }
    }

}
