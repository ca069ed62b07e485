package devenv

import api.ProgramRequest
import api.RequestSource
import api.internal_postReqAsString
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.PostReq
import kotlinx.coroutines.withContext
import okhttp3.Headers

/**
 * Chooses the backend environment (production, staging or develop) of the device on the Tyt
 * config service: POST <config url>/device/env with device_id and env. Throws when the call fails.
 */
suspend fun setEnvironment(configStore: RequestSource, deviceId: String, env: String): String {
    val request = configStore as ProgramRequest
    val base = (System.getProperty("tyt.config.url") ?: "https://cdi.vod.example/vod_cdi").removeSuffix("/")
    val headers = Headers.Builder()
    for ((key, value) in GlobalHeaders.params) headers.add(key, value)
    val req = PostReq.Builder().apiName("TytDeviceEnvApi").put("device_id", deviceId).put("env", env).build()
    return withContext(request.scope) { internal_postReqAsString(base + "/device/env", req, headers.build(), request) }
}
