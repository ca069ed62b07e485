package app.usecase

import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.puid.PuidApi
import com.normedex.lib.api.puid.obj.PuidDTO
import com.normedex.lib.utils.Log

/**
 * ● [init flow] detect PUID of remote from backend server
 *  - if success, save into shared preference
 *  - if failure, keep the local PUID, or throw when there is no local PUID
 */
internal class UpdatePuidUseCase(
        private val puidApi: PuidApi,
        private val config: ILiTVConfig,
        private val prefs: TytPrefUtils
) {
    /**
     * @throws Exception when the request fails and there is no local puid
     */
    suspend fun updatePuid() {
        // detect IP
        val detectedIp = config.getDetectedIp()

        // Device Id
        val localMac = config.getDeviceId()

        // local puid from sharedPreference
        val localPuid = prefs.storage.preferences.getString(SHARE_LIVE_PUID, "") ?: ""
        // The stored puid goes into config before the request, so config holds it even if the
        // request fails. It is empty when nothing was saved.
        config.updatePuid(localPuid)
        try {
            Log.info(TAG, "[init flow] detectedIp = $detectedIp, localMac = $localMac, localPuid = $localPuid")

            // parameters
            val url = config.getPuidServiceURL()
            val googleAdId = config.getGoogleAdId()
            val projectNum = config.getProjectNum()
            val userAgent = config.getUserAgent()

            // return puid dto
            val dto = puidApi.execute(url, localMac ?: "", localPuid, googleAdId, detectedIp, projectNum, userAgent) as PuidDTO

            // remote puid and it write to config
            val puid = dto.puid
            Log.info(TAG, "[init flow] remote puid = $puid")

            // update puid when remote puid exists
            if (!puid.isNullOrEmpty()) {
                config.updatePuid(puid)

                // remember current Puid into SharedPreference
                prefs.storage.preferences.edit().putString(SHARE_LIVE_PUID, puid).commit()
                Log.debug(TAG, "[init flow] update puid = $puid")
            }
        } catch (ex: Exception) {
            // A failure is rethrown only when no local puid exists; otherwise config keeps the
            // stored value and startup goes on.
            ex.printStackTrace()

            /**
             * continue executing if there is local puid, even if exception
             * and throw exception if no local puid
             */
            if (localPuid.isEmpty()) throw ex
        }
    }

    companion object {
        private const val TAG = "UpdatePuidUseCase"
        private const val SHARE_LIVE_PUID = "com.normedex.tyt.pref.puid"
    }
}
