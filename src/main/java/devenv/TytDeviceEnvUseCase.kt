/*
 * Switches the device environment by passing an environment name, the device id and the config
 * store to setEnvironment, then clears the cached config. A missing device id returns
 * AllAdsCompletedEvent.A without a call. Success returns AllAdsCompletedEvent.B, and any exception
 * becomes a ChannelScheduleAdapter.
 */
package devenv

import api.RequestSource
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.utils.Log

class TytDeviceEnvUseCase(
    private val configStore: RequestSource,
    private val liTvConfig: ILiTVConfig,
) : DeviceEnvUseCase {
    override suspend fun changeToProd(): DeviceEnvUseCase.Result = changeEnv("changeToProd", "production")

    override suspend fun changeToStaging(): DeviceEnvUseCase.Result = changeEnv("changeToDev", "staging")

    override suspend fun changeToDev(): DeviceEnvUseCase.Result = changeEnv("changeToDev", "develop")

    private suspend fun changeEnv(
        action: String,
        env: String,
    ): DeviceEnvUseCase.Result {
        return try {
            val dId = liTvConfig.getDeviceId()
            if (dId.isNullOrEmpty()) {
                return AllAdsCompletedEvent.A
            }
            // If this throws, the cache clear is skipped and the exception's message is returned.
            setEnvironment(configStore, dId, env)

            liTvConfig.clearCacheConfig()

            AllAdsCompletedEvent.B
        } catch (e: Exception) {
            e.printStackTrace()
            Log.error("DeviceEnvUseCaseTYT", "$action UnknownError : ${e.message}")
            ChannelScheduleAdapter(e.message ?: "$action UnknownError")
        }
    }
}
