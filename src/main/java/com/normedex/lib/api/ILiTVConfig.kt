/*
 * Defines the contract for an app configuration holder. It keeps the build environment, platform
 * type, and device, user and ad identifiers, and exposes service URLs through suspend getters.
 * Cached configuration can be queried, cleared and checked against a clear time, and
 * executeGetConfigApi returns a Boolean. The listeners for device-id and service-id changes take
 * Kotlin function types and accept null.
 */
package com.normedex.lib.api

import com.pritedor.lib.api.config.obj.TytAcgClientConfigDTO
import app.watchnext.DefaultPicsDto

interface ILiTVConfig {

    /**
     * A closed set of two environments passed to setEnvByBuild; each is an object with a single
     * instance, so it can be compared by identity.
     */
    sealed class EnvByBuild {
        object Staging : EnvByBuild()
        object Production : EnvByBuild()
    }

    fun hasCacheConfig():Boolean

    fun clearCacheConfig()

    fun checkCacheConfigClearTime():Boolean

    fun updatePuid(puid:String)

    /**
     * Implementations receive one of the four PlatformType objects, each of which bundles a
     * platform string with a project number.
     */
    fun setPlatformType(type: PlatformType)

    /**
     * Accepts a null image URL yet must return a non-null String.
     */
    fun getPicsURL(imageURL: String?): String

    // google ad
    fun isLimitAdTrackingEnabled(): Boolean

    fun setIsLimitAdTrackingEnabled(isLimitAdTrackingEnabled: Boolean)

    fun getUserAgent(): String
    fun setUserAgent(userAgent: String)
    fun getGoogleAdId(): String
    fun setGoogleAdId(googleAdId: String)
    fun getImaSdkVolume(): Float
    fun setImaSdkVolume(imaSdkVolume: Float)
    fun setLastAdLogServiceURLForLocalWelcomePageAdLog(lastAdLogServiceURLForLocalWelcomePageAdLog: String)

    fun setPrefDeviceIdBeforeGetConfigNoAuthFlow2(prefDeviceIdBeforeGetConfigNoAuthFlow2: String)

    fun setReplaceDeviceType(deviceType: String?)
    fun setEnvByBuild(envByBuild: EnvByBuild)

    fun getServiceId(): String

    fun getDeviceType(): String
    fun getDefaultHeadendId(): String
    fun getProjectNum(): String
    fun setProjectNum(projectNum: String)
    @Throws(ApiException::class)
    fun getLiTVWebHomeURL(): String
    fun setDeviceIdUpdateListener(deviceIdUpdateListener: ((String) -> Unit)?)

    /**
     * Unlike the other identity getters this one is nullable, so callers must handle a missing
     * device id.
     */
    fun getDeviceId(): String?

    fun getModel(): String
    fun getDetectedIp(): String
    fun getIsp(): String
    fun getPuid(): String
    fun setOnServiceIdChangeListener(onServiceIdChangeListener: ((String) -> Unit)?)

    fun isStaging(): Boolean
    fun isUseTyt(): Boolean
    fun getBookmarkAmount(): Int
    fun setBookmarkAmount(bookmarkAmount: Int)
    fun getAcgClientConfig(): TytAcgClientConfigDTO?

    suspend fun getWatchNextDefaultPicsObjDTO(): DefaultPicsDto?

    /**
     * The suspend getter returns null until a DefaultPicsDto has been fetched or set here.
     */
    fun setWatchNextDefaultPicsObjDTO(picsObjDTO: DefaultPicsDto)
    @Throws(ApiException::class)
    suspend fun getAccountServiceURL(): String
    suspend fun getAdLogServiceURL(): String
    suspend fun getAdServiceURL(): String
    suspend fun getAdService2URL(): String
    suspend fun getGcmURL(): String
    /**
     * This is the only service URL getter that may return null.
     */
    suspend fun getTytServiceURL(): String?
    suspend fun getSqliteTvURL(): String
    @Throws(ApiException::class)
    suspend fun getAcsURL(): String
    suspend fun getCCCServiceURL(): String
    suspend fun getClientVarURL(): String
    @Throws(ApiException::class)
    suspend fun getContentFilterURL(): String
    suspend fun getOfiiiCdiUrl(): String
    @Throws(ApiException::class)
    suspend fun getFinoURL(): String
    suspend fun getPuidServiceURL(): String
    @Throws(ApiException::class)
    suspend fun getLoadServiceURL(): String

    suspend fun executeGetConfigApi(): Boolean
    /**
     * The private constructor keeps the set fixed at the four nested objects; for example, TV
     * pairs "android-tv" with "OFATV00".
     */
    sealed class PlatformType private constructor(val platformType: String, val projectNum: String) {
        object MobileWeb : PlatformType("web-mobile", "OFWEB01")
        object AndroidMobile : PlatformType("android-mobile", "OFAND00")
        object TV : PlatformType("android-tv", "OFATV00")
        object AppleMobile : PlatformType("apple-mobile", "OFIOS00")
    }
}
