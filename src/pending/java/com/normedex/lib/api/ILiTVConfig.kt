package com.normedex.lib.api

import com.pritedor.lib.api.config.obj.TytAcgClientConfigDTO
import app.watchnext.DefaultPicsDto

interface ILiTVConfig {

    /**
     * Build environment; setEnvByBuild also accepts null.
     */
    sealed class EnvByBuild {
        object Staging : EnvByBuild()
        object Production : EnvByBuild()
    }

    fun hasCacheConfig():Boolean

    fun clearCacheConfig()

    fun checkCacheConfigClearTime():Boolean

    fun updatePuid(puid:String?)

    /**
     * PlatformType has a private constructor, so the type string and project number always arrive
     * as one of the fixed pairs.
     */
    fun setPlatformType(type: PlatformType)

    fun getPicsURL(imageURL: String?): String

    // google ad
    val isLimitAdTrackingEnabled: Boolean

    fun setIsLimitAdTrackingEnabled(isLimitAdTrackingEnabled: Boolean)

    var userAgent: String
    var googleAdId: String
    var imaSdkVolume: Float
    fun setLastAdLogServiceURLForLocalWelcomePageAdLog(lastAdLogServiceURLForLocalWelcomePageAdLog: String?)

    fun setPrefDeviceIdBeforeGetConfigNoAuthFlow2(prefDeviceIdBeforeGetConfigNoAuthFlow2: String?)

    fun setReplaceDeviceType(deviceType: String?)
    fun setEnvByBuild(envByBuild: EnvByBuild?)

    val serviceId: String?

    val deviceType: String?
    val defaultHeadendId: String?
     var projectNum:String?
     @get:Throws(ApiException::class)
     val liTVWebHomeURL:String?
    fun setDeviceIdUpdateListener(deviceIdUpdateListener: ((String?) -> Unit)?)

    val deviceId: String?

    val model: String?
    val detectedIp: String?
    val isp: String?
    val puid: String?
    fun setOnServiceIdChangeListener(onServiceIdChangeListener: ((String?) -> Unit)?)

    val isStaging: Boolean
    val isUseTyt: Boolean
     var bookmarkAmount: Int
     val acgClientConfig: TytAcgClientConfigDTO?

    suspend fun getWatchNextDefaultPicsObjDTO(): DefaultPicsDto

    /**
     * Null is accepted here, while the suspend getter returns a non-null DefaultPicsDto.
     */
    fun setWatchNextDefaultPicsObjDTO(picsObjDTO: DefaultPicsDto?)
    @Throws(ApiException::class)
    suspend fun getAccountServiceURL(): String?
    suspend fun getAdLogServiceURL(): String?
    suspend fun getAdServiceURL(): String?
    suspend fun getAdService2URL(): String?
    suspend fun getGcmURL(): String?
    suspend fun getTytServiceURL(): String?
    suspend fun getSqliteTvURL(): String?
    @Throws(ApiException::class)
    suspend fun getAcsURL(): String?
    suspend fun getCCCServiceURL(): String?
    suspend fun getClientVarURL(): String?
    @Throws(ApiException::class)
    suspend fun getContentFilterURL(): String?
    suspend fun getOfiiiCdiUrl(): String?
    @Throws(ApiException::class)
    suspend fun getFinoURL(): String?
    suspend fun getPuidServiceURL(): String?
    @Throws(ApiException::class)
    suspend fun getLoadServiceURL(): String?

    suspend fun executeGetConfigApi(): Config?
    sealed class PlatformType private constructor(val platformType: String?, val projectNum: String?) {
        // Each platform fixes a pair: platform type string and project number, e.g. TV is
        // "android-tv" with "OFATV00".
        object MobileWeb : PlatformType("web-mobile", "OFWEB01")
        object AndroidMobile : PlatformType("android-mobile", "OFAND00")
        object TV : PlatformType("android-tv", "OFATV00")
        object AppleMobile : PlatformType("apple-mobile", "OFIOS00")
    }
}
