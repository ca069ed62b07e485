package app.push2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the push token to the server's gcm URL: the upload runs on the IO dispatcher, and its
 * result is the status GcmTokenUploader returns.
 */
class MessageDispatcher {
    @Suppress("UNCHECKED_CAST")
    suspend fun sendToken(deviceId: String?, token: String?, deviceType: String?, url: String?): Any? =
        withContext(
            Dispatchers.IO,
            GcmTokenUploader(token, deviceType, deviceId, url, null) as suspend CoroutineScope.() -> Any?
        )
}
