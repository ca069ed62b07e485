/*
 * Holds app-wide client configuration: device id, service id, ad-tracking values, user agent and a
 * cached config that maps service names to URL lists. getConfigNoAuth fetches it in two steps. A
 * bootstrap call to one of the rotating CMP URLs returns the device id, service id and
 * config-service URLs, and a second call returns a ConfigNoAuthDTO, which goes into the in-memory
 * cache. The suspend URL getters go through reGetConfig, which fetches only when the cache is
 * empty, and then take a URL from getURLsBySequence. The non-suspend getters read the cache only
 * and never fetch.
 */
package com.normedex.lib.api

import android.os.Build
import androidx.annotation.VisibleForTesting
import api.factory.ApiFactory
import app.network.MemoryCache
import com.normedex.lib.api.config.GetBootstrapApi
import com.normedex.lib.api.config.GetConfigNoAuthApi
import com.normedex.lib.api.config.obj.ConfigNoAuthDTO
import com.normedex.lib.api.config.obj.BootstrapConfigDTO
import com.normedex.lib.api.fino.launcher.watch_next.WatchNextDefaultPicsApi
import com.normedex.lib.error.LiTVError
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.config.obj.TytAcgClientConfigDTO
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.watchnext.DefaultPicsDto
import java.util.UUID

/**
 * A singleton, so every caller shares the same cache, ids, rotating URL lists and listeners.
 */
object LiTVConfig : ILiTVConfig {

    private const val TAG = "LiTVConfig"

    // ilitv config services
    const val SERVICE_CONFIGSERVICE = "ConfigService"
    const val SERVICE_FREEVIDEOSERVICE = "FreeVideoService"
    const val SERVICE_ACCOUNTSERVICE = "AccountService"
    const val SERVICE_LOADSERVICE30 = "LoadService"
    const val SERVICE_ACSService = "ACSService"
    const val SERVICE_ACC = "acc"
    const val SERVICE_PUID = "puid"
    const val SERVICE_FEEDME = "feedme"
    const val SERVICE_AdService = "AdService"
    const val SERVICE_CLIENT_VARIABLES = "ClientVarService"
    const val SERVICE_GCM = "gcm"
    const val SERVICE_CCC = "CCCService"
    const val SERVICE_HIKIDS = "hikids"
    const val SERVICE_IMAGO = "imago"
    const val SERVICE_EPG = "epg"
    const val SERVICE_PICS = "pics"
    const val SERVICE_HSI = "hsi"
    const val WEB_HOMEPAGE = "litvpc_home"
    const val SERVICE_ACG = "acg_servers"
    const val SERVICE_FINO = "fino"
    const val SERVICE_BSM_PURCHASE = "bsm_purchase"
    const val SERVICE_FILTER = "content_filter"
    const val VOD_CHANNEL_SCHEDULE = "vod_channel_schedule"
    const val VOD_CHANNEL_DESCRIPTION = "vod_channel_description"

    const val DATABASE_EPG = "epg_sqlite"

    /**
     * Invoked by getConfigNoAuth after each fetch, once serviceId has been replaced from the
     * bootstrap response. Passing null removes the listener.
     */
    override fun setOnServiceIdChangeListener(onServiceIdChangeListener: ((String) -> Unit)?) {
        serviceIdChangeListener = onServiceIdChangeListener
    }

    override fun setGoogleAdId(googleAdIdInput: String) {
        Log.info(TAG, " setGoogleAdId = " + googleAdIdInput)
        googleAdId = googleAdIdInput
    }

    override fun setIsLimitAdTrackingEnabled(isLimitAdTrackingEnabled: Boolean) {
        Log.info(TAG, " isLimitAdTrackingEnabled = " + isLimitAdTrackingEnabled)

        // Qualified with the object name because the parameter shadows the property of the same
        // name.
        LiTVConfig.isLimitAdTrackingEnabled = isLimitAdTrackingEnabled
    }

    override fun getIsp(): String {
        // isp is copied from the config response and may be null there, so callers get an empty
        // string instead of null.
        return isp ?: ""
    }

    override fun setUserAgent(userAgentInput: String) {
        userAgent = userAgentInput
        Log.warn(TAG, "setUserAgent $userAgentInput")
    }

    override fun setDeviceIdUpdateListener(onDeviceIdUpdateListener: ((String) -> Unit)?) {
        // Stored as macListener, which initJsonRpcGlobalParam invokes with the device id on every
        // successful bootstrap step, even when the id did not change.
        macListener = onDeviceIdUpdateListener
    }

    /**
     * Only the exact value "S" counts as staging. The default "P" and any other value, including a
     * missing one replaced by "P", count as not staging.
     */
    override fun isStaging() = serviceId == "S"

    override fun setLastAdLogServiceURLForLocalWelcomePageAdLog(adLogServiceURL: String) {
        localAdLogServiceURL = adLogServiceURL
    }

    override fun setWatchNextDefaultPicsObjDTO(obj: DefaultPicsDto) {
        Log.info(TAG, "watchNextDefaultPicsObjDTO.vod = " + obj.vod)
        Log.error(TAG, "watchNextDefaultPicsObjDTO.channel = " + obj.channel)
        LiTVConfig.watchNextDefaultPicsObjDTO = obj
    }

    override suspend fun executeGetConfigApi(): Boolean {
        // True only when the config step succeeded and was cached. Failures in the config step
        // give false, but an exception from the bootstrap call or its cast is thrown to the
        // caller, because that part is outside the try.
        return getConfigNoAuth(Dispatchers.IO) != null
    }

    override fun clearCacheConfig() {
        // After clearing, the next suspend URL getter fetches again through reGetConfig. Until
        // then the cache-only getters return their fallbacks (empty string, the raw url, or an
        // exception).
        memoryCacheUtils.cachedValue = null
    }

    override fun hasCacheConfig() = memoryCacheUtils.cachedValue != null

    override fun checkCacheConfigClearTime(): Boolean {
        return memoryCacheUtils.clearIfExpired()
    }

    override suspend fun getContentFilterURL(): String {
        // Throws ApiException (code 5026) only when no config can be obtained at all. If the
        // config exists but the list is null or empty, the result is an empty string instead of an
        // exception.
        val configDTO = reGetConfig() ?: throw ApiException(
            serviceURLException(SERVICE_FILTER)
        )
        Log.info(TAG, " getContentFilterURL = " + configDTO.contentFilter)
        return getURLsBySequence(configDTO.contentFilter)
    }

    override fun getDeviceId(): String? {
        return deviceId
    }

    override fun getDeviceType(): String {
        return "tv"
    }

    override fun getServiceId() = serviceId

    override suspend fun getGcmURL(): String {
        val configDTO = reGetConfig() ?: throw ApiException(serviceURLException(SERVICE_GCM))
        return getURLsBySequence(configDTO.gcm)
    }

    override fun getProjectNum() = projectNum

    override fun setProjectNum(num: String) {
        projectNum = num
        // The same value is written under two key spellings, so requests reading either parameter
        // name get it.
        JsonRpcGlobalParam.hashMap["project_num"] = num
        JsonRpcGlobalParam.hashMap["projectNum"] = num
    }

    override fun getModel(): String {
        // For example, brand "acme", model "X1", device "x1", hardware "hw" gives "acme|X1|x1|hw".
        return "${Build.BRAND}|${Build.MODEL}|${Build.DEVICE}|${Build.HARDWARE}"
    }

    override suspend fun getAdService2URL(): String {
        val configDTO = reGetConfig() ?: throw ApiException(serviceURLException(SERVICE_AdService))
        return getURLsBySequence(configDTO.adService)
    }

    override fun getImaSdkVolume() = configImaSdkVolume

    override fun setImaSdkVolume(volume: Float) {
        // Negative volumes are ignored and the previous value is kept (0.78 at start). Zero is
        // accepted.
        if (volume < 0) {
            return
        }
        Log.error(TAG, "setImaSdkVolume($volume)")
        configImaSdkVolume = volume
    }

    override fun setPlatformType(platformType: ILiTVConfig.PlatformType) {
    }

    override fun setEnvByBuild(build: ILiTVConfig.EnvByBuild) {
    }

    override fun isLimitAdTrackingEnabled() = isLimitAdTrackingEnabled

    override fun setReplaceDeviceType(deviceType: String?) {
    }

    override fun getGoogleAdId() = googleAdId

    override suspend fun getFinoURL(): String {
        val configDTO = reGetConfig() ?: throw ApiException(serviceURLException(SERVICE_FINO))
        return getURLsBySequence(configDTO.fino)
    }

    override fun getLiTVWebHomeURL(): String {
        // Reads the cache only, with no fetch, so this throws when nothing has been cached yet or
        // the cache was cleared.
        val configDTO = getCacheConfig() ?: throw ApiException(
            serviceURLException(
                WEB_HOMEPAGE
            )
        )
        Log.info(TAG, " accountService = " + configDTO.accountService)
        return getURLsBySequence(configDTO.litvpcHome)
    }

    override fun isUseTyt() = false

    override fun getDefaultHeadendId() = "TW00100"

    override suspend fun getAdLogServiceURL(): String {
        // When no config can be obtained, this falls back to the URL stored by
        // setLastAdLogServiceURLForLocalWelcomePageAdLog, and throws only if that is empty too.
        // With a config, the URL comes from the configService list.
        val configDTO = reGetConfig() ?: return if (localAdLogServiceURL.isEmpty()) {
            throw ApiException(serviceURLException(SERVICE_CONFIGSERVICE))
        } else {
            localAdLogServiceURL
        }
        return getURLsBySequence(configDTO.configService)
    }

    override fun setPrefDeviceIdBeforeGetConfigNoAuthFlow2(deviceId: String) {
        // Setting the id before getConfigNoAuth makes the bootstrap call send this id instead of a
        // random UUID, and keeps it over any id the server returns.
        this.deviceId = deviceId
    }

    override suspend fun getSqliteTvURL(): String {
        val configDTO =
            reGetConfig() ?: throw ApiException(serviceURLException("sqlite_litv_tv"))
        return getURLsBySequence(configDTO.epgSqliteLitvTv)
    }

    override fun getPicsURL(url: String?): String {
        if (url.isNullOrEmpty()) {
            return ""
        }
        if (url.startsWith("http")) {
            return url
        }
        val configDTO = getCacheConfig() ?: return url
        return getURLsBySequence(configDTO.pics) + url
    }

    override fun getDetectedIp(): String {
        // Empty when nothing is cached or the response had no detected IP.
        return getCacheConfig()?.detectedIp ?: ""
    }

    override suspend fun getLoadServiceURL(): String {
        val configDTO = reGetConfig() ?: throw ApiException(serviceURLException(SERVICE_LOADSERVICE30))
        return getURLsBySequence(configDTO.loadService)
    }

    override fun getBookmarkAmount(): Int {
        return bookmarkAmount
    }

    override suspend fun getAcsURL(): String {
        val configDTO = reGetConfig() ?: throw ApiException(serviceURLException(SERVICE_ACSService))
        Log.info(TAG, " getAcsURL = " + configDTO.acsService)
        return getURLsBySequence(configDTO.acsService)
    }

    override suspend fun getAdServiceURL(): String {
        val configDTO = reGetConfig() ?: throw ApiException(serviceURLException(SERVICE_AdService))
        return getURLsBySequence(configDTO.adService)
    }

    override fun updatePuid(newPuid: String) {
        puid = newPuid
        Log.error(TAG, " updatePuid = " + newPuid)
    }

    override fun getPuid(): String {
        return puid
    }

    override suspend fun getClientVarURL(): String {
        val configDTO = reGetConfig() ?: throw ApiException(serviceURLException(SERVICE_CLIENT_VARIABLES))
        return getURLsBySequence(configDTO.clinetVarService)
    }

    override fun getUserAgent(): String {
        return userAgent
    }

    override fun setBookmarkAmount(bookmarkAmount: Int) {
        Log.info(TAG, "setBookmarkAmount : " + bookmarkAmount)
        LiTVConfig.bookmarkAmount = bookmarkAmount
    }

    override fun getAcgClientConfig(): TytAcgClientConfigDTO? {
        return null
    }

    override suspend fun getAccountServiceURL(): String {
        val configDTO = reGetConfig() ?: throw ApiException(serviceURLException(SERVICE_ACCOUNTSERVICE))
        Log.info(TAG, " accountService = " + configDTO.accountService)
        return getURLsBySequence(configDTO.accountService)
    }

    override suspend fun getPuidServiceURL(): String {
        val configDTO = reGetConfig() ?: throw ApiException(serviceURLException(SERVICE_PUID))
        return getURLsBySequence(configDTO.puid)
    }

    override suspend fun getCCCServiceURL(): String {
        val configDTO = reGetConfig() ?: throw ApiException(serviceURLException(SERVICE_CCC))
        return getURLsBySequence(configDTO.cccService)
    }

    override suspend fun getWatchNextDefaultPicsObjDTO(): DefaultPicsDto? {
        // The result is memoised after the first fetch or a call to the setter. A null result is
        // stored as null, so the next call fetches again.
        if (watchNextDefaultPicsObjDTO != null) {
            return watchNextDefaultPicsObjDTO
        }
        watchNextDefaultPicsObjDTO =
            ApiFactory.createApi(WatchNextDefaultPicsApi::class.java, Dispatchers.IO)
                .execute()
        return watchNextDefaultPicsObjDTO
    }

    override suspend fun getTytServiceURL(): String {
        // Always throws; this configuration has no TYT service URL.
        throw ApiException(serviceURLException("TYTService"))
    }

    override suspend fun getOfiiiCdiUrl(): String {
        return ""
    }

    /**
     * Replaced on every getConfigNoAuth from the bootstrap response, with "P" used when the
     * response has none.
     */
    private var serviceId: String = "P" // P : production , S : staging
        private set(value) {
            field = value
        }

    private var deviceId: String = ""
        private set(value) {
            field = value
        }
    private var puid: String = ""
    private var googleAdId: String = ""
    private var projectNum = ""
    /**
     * Stays -1 until setBookmarkAmount is called.
     */
    private var bookmarkAmount = -1
    private var configImaSdkVolume = 0.78f
    private var isp: String? = ""
    private var userAgent = ""
    /**
     * A mutable list rotated in place by getCmpURL, so its order changes with each bootstrap call.
     */
    private val CMPV1_URLS = arrayListOf(
        "https://twproxy01.svc.example/cmp/CMPv1",
        "https://twproxy02.svc.example/cmp/CMPv1",
        "https://twproxy03.svc.example/cmp/CMPv1",
    )

    private fun getCmpURL(): String {
        // Round robin: with [a, b, c] this returns a and leaves [b, c, a], so the next call
        // returns b.
        val url = CMPV1_URLS.removeAt(0)
        CMPV1_URLS.add(url)
        return url
    }

    private fun initJsonRpcGlobalParam(deviceId: String) {
        val model = getModel()
        Log.error(TAG, " initJsonRpcGlobalParam, mac = $deviceId, model = $model")
        // The device id is written under three key spellings for the different request formats
        // that read this shared map.
        JsonRpcGlobalParam.hashMap["version"] = "3.0"
        JsonRpcGlobalParam.hashMap["swver"] = SWVER
        JsonRpcGlobalParam.hashMap["ModelInfo"] = model
        JsonRpcGlobalParam.hashMap["device_id"] = deviceId
        JsonRpcGlobalParam.hashMap["DeviceId"] = deviceId
        JsonRpcGlobalParam.hashMap["deviceId"] = deviceId
        this.deviceId = deviceId
        macListener?.invoke(deviceId)
    }

    suspend fun getConfigNoAuth(dispatcher: CoroutineDispatcher): ConfigNoAuthDTO? {
        val ilitvApi =
            ApiFactory.createApi(GetBootstrapApi::class.java, dispatcher) // get device id and service id
        // With no stored id, a fresh random UUID is sent through the three-argument call.
        // Otherwise the stored id goes through the four-argument call with an empty third
        // argument.
        val bootstrapConfig = if (deviceId.isEmpty()) {
            ilitvApi.execute(
                getCmpURL(),
                UUID.randomUUID().toString(),
                SWVER
            )
        } else {
            ilitvApi.execute(getCmpURL(), deviceId, "", SWVER)
        } as BootstrapConfigDTO

        val newDeviceId = bootstrapConfig.deviceId ?: ""
        Log.error(
            TAG,
            "[init flow] bootstrapConfig.deviceId = $newDeviceId, prefDeviceId = $deviceId"
        )
        // An existing id is never overwritten. For example, stored "abc" and returned "xyz" keeps
        // "abc". The server's id is adopted only when none is stored, and if both are empty the id
        // stays empty.
        if (deviceId.isEmpty() && newDeviceId.isNotEmpty()) {
            Log.error(TAG, "update")
            deviceId = newDeviceId
        }

        Log.error(
            TAG,
            "[init flow] updateMacAddressFlow , macAddress = $deviceId, serviceId = $serviceId"
        )
        // This runs on every fetch, so the device-id listener fires each time, even when the id
        // did not change.
        initJsonRpcGlobalParam(deviceId)

        val newServiceId = bootstrapConfig.serviceId ?: "P"
        serviceId = newServiceId
        serviceIdChangeListener?.invoke(serviceId)

        val configURLArray = bootstrapConfig.configService

        try {
            // Picks a random config server. An empty list makes first() throw inside the try, so
            // the method returns null.
            val configURL = configURLArray.shuffled().first()
            val litvAPI = ApiFactory.createApi(GetConfigNoAuthApi::class.java, dispatcher)
            // The list is chosen from the raw response value. The two lists hold the same 22 names
            // in the same order, and neither includes hikids or epg.
            val config = if (bootstrapConfig.serviceId == "S") {
                litvAPI.execute(
                    configURL,
                    deviceId,
                    SWVER, STAGING_SERVICE_NAME_LIST
                )
            } else {
                litvAPI.execute(configURL, deviceId, SWVER, PRODUCTION_SERVICE_NAME_LIST)
            } as ConfigNoAuthDTO
            Log.info(TAG, "getConfigNoAuthFlow2 configURL "+ configURL)

            isp = config.isp
            // The stamp is written with the value, so expiry checks measure from this fetch.
            memoryCacheUtils.cacheStamp = System.currentTimeMillis()
            memoryCacheUtils.cachedValue = config

            return config
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still ends as cancelled instead of seeing
            // null.
            if (e is CancellationException) throw e
            Log.error(TAG, "getConfigNoAuth exception ${e.message}")
        }
        return null
    }

    /**
     * Holds the config as an untyped value, which getCacheConfig casts back to ConfigNoAuthDTO.
     */
    private val memoryCacheUtils = MemoryCache()

    private var serviceIdChangeListener: ((String) -> Unit)? = null

    private var macListener: ((String) -> Unit)? = null

    private var watchNextDefaultPicsObjDTO: DefaultPicsDto? = null

    private var isLimitAdTrackingEnabled: Boolean = false

    private const val SWVER = "LTAGP0099999LEP20141118170548"
    private val STAGING_SERVICE_NAME_LIST = arrayListOf(
        SERVICE_ACSService,
        SERVICE_ACC,
        SERVICE_PUID,
        SERVICE_FEEDME,
        SERVICE_AdService,
        SERVICE_ACCOUNTSERVICE,
        SERVICE_CCC,
        SERVICE_CONFIGSERVICE,
        SERVICE_FREEVIDEOSERVICE,
        SERVICE_GCM,
        SERVICE_IMAGO,
        SERVICE_LOADSERVICE30,
        SERVICE_PICS,
        SERVICE_CLIENT_VARIABLES,
        SERVICE_HSI,
        WEB_HOMEPAGE,
        SERVICE_ACG,
        SERVICE_FINO,
        SERVICE_BSM_PURCHASE,
        SERVICE_FILTER,
        VOD_CHANNEL_SCHEDULE,
        VOD_CHANNEL_DESCRIPTION
    )
    private val PRODUCTION_SERVICE_NAME_LIST = arrayListOf(
        SERVICE_ACSService,
        SERVICE_ACC,
        SERVICE_PUID,
        SERVICE_FEEDME,
        SERVICE_AdService,
        SERVICE_ACCOUNTSERVICE,
        SERVICE_CCC,
        SERVICE_CONFIGSERVICE,
        SERVICE_FREEVIDEOSERVICE,
        SERVICE_GCM,
        SERVICE_IMAGO,
        SERVICE_LOADSERVICE30,
        SERVICE_PICS,
        SERVICE_CLIENT_VARIABLES,
        SERVICE_HSI,
        WEB_HOMEPAGE,
        SERVICE_ACG,
        SERVICE_FINO,
        SERVICE_BSM_PURCHASE,
        SERVICE_FILTER,
        VOD_CHANNEL_SCHEDULE,
        VOD_CHANNEL_DESCRIPTION
    )

    /**
     * Used by getAdLogServiceURL only when no config can be obtained.
     */
    private var localAdLogServiceURL = ""

    fun getCacheConfig(): ConfigNoAuthDTO? {
        return memoryCacheUtils.cachedValue as ConfigNoAuthDTO?
    }

    // Returns the cached config, fetching it first when nothing is cached
    private suspend fun reGetConfig(): ConfigNoAuthDTO? {
        // A cached config is reused until clearCacheConfig or the expiry check removes it. This
        // method never refreshes on its own.
        if (getCacheConfig() != null) {
            return getCacheConfig()
        }
        executeGetConfigApi()
        return getCacheConfig()
    }

    // Rotates the list so that successive calls spread over all URLs
    private fun getURLsBySequence(getValue: ArrayList<String>?): String {
        // The list inside the cached DTO is rotated in place, so the rotation carries over across
        // calls and is shared by every getter that reads the same field. Both ad-service getters
        // advance the adService list. For example, [u1, u2] returns u1 and leaves [u2, u1].
        if (getValue == null || getValue.isEmpty()) {
            return ""
        }
        val getIndexZero = getValue.removeAt(0)
        getValue.add(getIndexZero)
        return getIndexZero
    }

    private fun serviceURLException(serviceName: String): LiTVError {
        // Every missing-service error uses code 5026, and only the message tells the services
        // apart.
        return LiTVError(5026, "serviceName = $serviceName, url not found")
    }

    @VisibleForTesting
    internal fun setConfigNoAuthDTOForUnitTest(config: ConfigNoAuthDTO) {
        // Fills the cache directly, so tests can use the getters without the bootstrap or config
        // calls.
        memoryCacheUtils.cacheStamp = System.currentTimeMillis()
        memoryCacheUtils.cachedValue = config
    }
}
