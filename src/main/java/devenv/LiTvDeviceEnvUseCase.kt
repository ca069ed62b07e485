/*
 * Switches this device's backend environment through the device APIs, keyed by the device id from
 * the config. changeToProd only deletes the device entry. Staging and dev delete the entry and
 * then set that environment's config URL list. A missing device id returns AllAdsCompletedEvent.A
 * before any call. On success the cached config is cleared and AllAdsCompletedEvent.B is returned.
 * Failures return a ChannelScheduleAdapter carrying a message.
 */
package devenv

import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.env.DeviceApiConfig
import com.normedex.lib.api.env.DeviceDeleteApi
import com.normedex.lib.api.env.DeviceGetApi
import com.normedex.lib.api.env.DeviceSetApi
import com.normedex.lib.utils.Log

class LiTvDeviceEnvUseCase(
    private val deviceGetApi: DeviceGetApi,
    private val deviceSetApi: DeviceSetApi,
    private val deviceDeleteApi: DeviceDeleteApi,
    private val liTvConfig: ILiTVConfig,
) : DeviceEnvUseCase {
    override suspend fun changeToProd(): DeviceEnvUseCase.Result {
        return try {
            val dId = liTvConfig.getDeviceId()
            if (dId.isNullOrEmpty()) {
                return AllAdsCompletedEvent.A
            }
            // The delete result is only logged, so any outcome that does not throw counts as
            // success.
            val apiResult = deviceDeleteApi.execute(device_id = dId)
            Log.debug("DeviceEnvUseCaseLiTV", "changeToProd api result = $apiResult")

            // Cleared only after the API call returns, so an exception above leaves the cached
            // config untouched.
            liTvConfig.clearCacheConfig()
            AllAdsCompletedEvent.B
        } catch (e: Exception) {
            e.printStackTrace()
            Log.error("DeviceEnvUseCaseLiTV", "changeToProdUnknownError : ${e.message}")
            // When the exception has no message, the fixed action text is used instead.
            ChannelScheduleAdapter(e.message ?: "changeToProdUnknownError")
        }
    }

    override suspend fun changeToStaging(): DeviceEnvUseCase.Result = changeEnv("changeToStaging", DeviceApiConfig.CONFIG_URL_STAGING)

    override suspend fun changeToDev(): DeviceEnvUseCase.Result = changeEnv("changeToDev", DeviceApiConfig.CONFIG_URL_DEV)

    private suspend fun changeEnv(
        action: String,
        urls: ArrayList<String>,
    ): DeviceEnvUseCase.Result {
        return try {
            val dId = liTvConfig.getDeviceId()
            if (dId.isNullOrEmpty()) {
                return AllAdsCompletedEvent.A
            }
            // The delete result is ignored; only the set call's response decides success.
            deviceDeleteApi.execute(device_id = dId)
            val dataResult = deviceSetApi.execute(device_id = dId, config_urls = urls)
            Log.debug("DeviceEnvUseCaseLiTV", "$action api result = $dataResult")

            val message = dataResult?.message.orEmpty()

            // Success depends on the response message containing this text. A null response or
            // message becomes an empty string, fails the check, and the response's toString is
            // returned as the error.
            if (message.contains("Chume")) {
                liTvConfig.clearCacheConfig()
                AllAdsCompletedEvent.B
            } else {
                ChannelScheduleAdapter(dataResult.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.error("DeviceEnvUseCaseLiTV", "$action UnknownError : ${e.message}")
            ChannelScheduleAdapter(e.message ?: "$action UnknownError")
        }
    }
}
