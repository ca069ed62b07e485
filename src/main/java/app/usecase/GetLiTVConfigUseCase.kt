/*
 * Prepares the shared config at startup through the parent ConfigSyncUseCase: it sets the project
 * number, hands over the stored device id, installs a device-id listener and may reset the EPG
 * database. It then calls the config API only when no cached config exists. On a successful fetch
 * or a cache hit it copies the ad-log URL into the parent's store. The result is false only when
 * that fetch fails.
 */
package app.usecase

import android.os.Build
import app.handlers.ActionHandler
import com.normedex.lib.utils.Log

class GetLiTVConfigUseCase(
    private val parent: ConfigSyncUseCase
) {
    suspend operator fun invoke(): Boolean {
        val config = parent.config
        config.setProjectNum("YOUR_PROJECT_NUM")
        Log.d("GetLiTVConfigUseCase", "[init flow] load project num = ${config.getProjectNum()}")

        val model = Build.BRAND + "|" +
                Build.MODEL + "|" +
                Build.DEVICE + "|" +
                Build.HARDWARE
        Log.d("GetLiTVConfigUseCase", "getModel() = $model")

        // update prefDeviceId
        val prefDeviceId = parent.store.storage.preferences.getString("com.normedex.tyt.pref.device_id", "") ?: ""
        config.setPrefDeviceIdBeforeGetConfigNoAuthFlow2(prefDeviceId)
        Log.d("GetLiTVConfigUseCase", "[init flow] load prefDeviceId = $prefDeviceId")

        // Each device-id update is forwarded to a new ActionHandler built with the parent and 1.
        config.setDeviceIdUpdateListener { ActionHandler(parent, 1).invoke(it) }

        if (config.checkCacheConfigClearTime()) {
            Log.c("GetLiTVConfigUseCase", "[init flow] reset epg sqlite instance")
            parent.epgDbHelper.resetInstance()
        }
        if (!config.hasCacheConfig()) {
            val isSuccess = config.executeGetConfigApi()
            Log.c("GetLiTVConfigUseCase", "[init flow], getConfigNoAuthDTO isSuccess = $isSuccess")
            if (isSuccess) {
                // A failure to read or store the ad-log URL is only printed; it does not change
                // the returned result.
                try {
                    val url = config.getAdLogServiceURL()
                    parent.store.setAdLogServiceUrl(url)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Log.d("GetLiTVConfigUseCase", "[init flow] getConfigNoAuth finish")
                return true
            }
            return false
        } else {
            Log.c("GetLiTVConfigUseCase", "[init flow] return cacheConfig")
            try {
                val url = config.getAdLogServiceURL()
                parent.store.setAdLogServiceUrl(url)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
    }
}
