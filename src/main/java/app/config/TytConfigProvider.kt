/*
 * Holds the app-wide configuration as one singleton: device identity, ad settings and the service
 * URLs taken from a no-auth config response. executeGetConfigApi builds a GET URL from platform
 * type, model and device id and fetches the config on the IO dispatcher. It then copies device id,
 * service id, ISP and project number into fields and JsonRpcGlobalParam, and caches the DTO in
 * checkCache. The suspend URL getters go through fetchAndCacheConfig, which reuses the cached DTO
 * or fetches when the cache is empty. They then pick an entry with rotateUrl, which cycles each
 * list in place.
 */
package app.config

import android.os.Build

import app.config.fetch.FetchOptions as ConfigNoAuthApi
import kotlinx.coroutines.Dispatchers
import app.network.MemoryCache
import app.watchnext.DefaultPicsDto
import app.watchnext.RecommendApiImpl

import api.factory.ApiFactory

import com.normedex.lib.api.ApiException
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.api.JsonRpcGlobalParam
import com.normedex.lib.error.LiTVError
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.config.obj.TytAcgClientConfigDTO
import com.pritedor.lib.api.config.obj.TytConfigNoAuthDTO

import okhttp3.Headers

import launcher.CoroutineLauncher

object TytConfigProvider : ILiTVConfig {

    private val TAG = "TytConfig"

    /**
     * Sent as the platform_type query value; setPlatformType replaces it.
     */
    private var platformType = "android-tv"
    /**
     * Sent as device_id in the config request; it is replaced only by non-empty values, from
     * setPrefDeviceIdBeforeGetConfigNoAuthFlow2 or from a fetched config.
     */
    private var deviceId = ""

    private var puid = ""
    private var googleAdId = ""
    private var isLimitAdTrackingEnabled = false
    private var projectNum = ""

    /**
     * Stays -1 until setBookmarkAmount stores a value, which is kept unchecked.
     */
    private var mSaveBookmarkAmount = -1

    /**
     * setImaSdkVolume rejects negative values but sets no upper bound.
     */
    private var imaSdkVolume: Float = 0.78f

    /**
     * Invoked by executeGetConfigApi only when a fetched device id is non-empty; a cache hit never
     * invokes it.
     */
    private var deviceIdChangedListener: ((String) -> Unit)? = null
    /**
     * Invoked after every successful fetch, even when the service id did not change.
     */
    private var serviceIdChangedListener: ((String) -> Unit)? = null

    /**
     * Holds the last config DTO as cachedValue; every reader casts it back with as, so only a
     * TytConfigNoAuthDTO may be stored there.
     */
    private val checkCache = MemoryCache()

    override fun hasCacheConfig() = checkCache.cachedValue != null

    override fun checkCacheConfigClearTime() = checkCache.clearIfExpired()

    /**
     * After clearing, the next URL getter refetches. Until then, getDetectedIp, getAcgClientConfig
     * and getPicsURL fall back to their defaults.
     */
    override fun clearCacheConfig() {
        checkCache.cachedValue = null
    }

    /**
     * Kept as "P" until a config arrives; a response with a null serviceId also resets it to "P".
     */
    private var _serviceId = "P"

    override fun getServiceId(): String {
        return _serviceId
    }

    private var isp: String = ""
    private var _userAgent: String = ""

    /**
     * A one-entry list, so the rotation in executeGetConfigApi yields the same string on every
     * call.
     */
    private val cmpUrls = object : ArrayList<String>() {
        init {
            add("https://api.vod.example/cdi/v3/rpc")
        }
    }

    /**
     * Used by getAdLogServiceURL only when no config can be obtained; while it is still empty,
     * that call throws.
     */
    private var lastAdLogServiceUrl: String? = ""

    /**
     * A non-empty value here takes priority over the deviceType from the config.
     */
    private var _deviceType: String? = ""

    /**
     * Memo for getWatchNextDefaultPicsObjDTO; while it is null, each call goes to the network.
     */
    private var watchNextDefaultPicObj: DefaultPicsDto? = null

    override fun getUserAgent(): String = _userAgent

    override fun setUserAgent(value: String) {
        _userAgent = value
        Log.warn(TAG, "setUserAgent $value")
    }

    /**
     * Moves the first entry to the end of the same list and returns it: [a, b, c] returns a and
     * leaves [b, c, a], so the next call returns b. The rotation state lives in the cached DTO's
     * lists, so a refetch starts again from the first entry. A null or empty list gives "".
     */
    fun rotateUrl(arrayList: ArrayList<String>?): String {

        if (!arrayList.isNullOrEmpty()) {
            val textToReturn = arrayList.removeAt(0)
            arrayList.add(textToReturn)
            return textToReturn
        }
        return ""
    }

    /**
     * Builds the error wrapped in ApiException by the getters that cannot find a config; the code
     * 5026 is the same for every service name.
     */
    fun newServiceNotFoundError(serviceName: String): LiTVError {
        return LiTVError(5026, "serviceName = $serviceName, url not found")
    }

    /**
     * Returns the cached DTO, or runs executeGetConfigApi and reads the cache again. It yields
     * null when that fetch returned false, because a failed fetch caches nothing.
     */
    private suspend fun fetchAndCacheConfig(): TytConfigNoAuthDTO? {
        val cached = checkCache.cachedValue as TytConfigNoAuthDTO?
        if (cached != null) {
            return cached
        }
        executeGetConfigApi()
        return checkCache.cachedValue as TytConfigNoAuthDTO?
    }

    /**
     * On a cache hit only isp is refreshed. Device id, service id and listeners are left untouched
     * and no request is made.
     */
    override suspend fun executeGetConfigApi(): Boolean {
        val cached = checkCache.cachedValue as TytConfigNoAuthDTO?
        if (cached != null) {
            Log.debug(TAG, "[init flow] cache config exist , executeGetConfigApi return true")
            isp = cached.isp
            return true
        }
        val api = ApiFactory.createApi(ConfigNoAuthApi::class.java, Dispatchers.IO)
        val cmpUrl = cmpUrls.removeAt(0)
        cmpUrls.add(cmpUrl)
        Log.info(TAG, "[init flow] cmpURL = $cmpUrl")
        // The request values are read here, once, before the URL is built.
        val requestDeviceId = deviceId
        val requestModel = getModel()
        val requestPlatformType = platformType

        val headersBuilder = Headers.Builder()
        try {
            for ((key, value) in GlobalHeaders.params) {
                headersBuilder.add(key, value)
            }
        } catch (e: Exception) {
            // an invalid header ends the copy; the headers added so far are still sent
        }

        // A tyt.config.url system property replaces the default base URL.
        var url = System.getProperty("tyt.config.url") ?: "https://cdi.vod.example/vod_cdi"
        val path = StringBuilder()
        val query = StringBuilder()
        // Avoids a double slash: a base without a trailing slash gets "/config/no_auth", one
        // ending in "/" gets "config/no_auth".
        if (url.endsWith("/")) {
            path.append("config/no_auth")
        } else {
            path.append("/config/no_auth")
        }
        // Values are appended raw. With model "B|M|D|H" and an empty device id the query is
        // "platform_type=android-tv&platform_name=B|M|D|H&device_id=", after the trailing & is
        // trimmed.
        query.append("platform_type=")
        query.append("$requestPlatformType&")
        query.append("platform_name=")
        query.append("$requestModel&")
        query.append("device_id=")
        query.append("$requestDeviceId&")
        if (path.isNotEmpty()) {
            url += path
        }
        if (query.isNotEmpty()) {
            if (query.endsWith("&")) {
                query.setLength(query.length - 1)
            }
            if (!url.endsWith("?")) {
                url += "?"
            }
            url += query
        }
        val headers = headersBuilder.build()

        // A null response returns false before any field or the cache changes, so the next getter
        // call tries the fetch again.
        val tytGetConfigNoAuthDTO = CoroutineLauncher.runOn({ api.fetch(url, headers) }, api.context) as TytConfigNoAuthDTO?
            ?: return false

        // Null fields become "". projectNum is assigned directly, so unlike setProjectNum the
        // project_num JSON-RPC entries are not updated.
        val newDeviceId = tytGetConfigNoAuthDTO.deviceId ?: ""
        val newProjectNum = tytGetConfigNoAuthDTO.projectNum ?: ""
        projectNum = newProjectNum
        Log.debug(
            TAG,
            "[init flow] tyt deviceId = $newDeviceId, platformType = $platformType, projectNum = $newProjectNum, tytGetConfigNoAuthDTO epgSqlite = ${tytGetConfigNoAuthDTO.epgSqlite}"
        )
        isp = tytGetConfigNoAuthDTO.isp
        val model = getModel()
        Log.info(TAG, " initJsonRpcGlobalParam, mac = $newDeviceId, model = $model")
        // These entries are written even when the fetched id is empty, which blanks the three
        // device id keys while the deviceId field keeps its earlier value.
        JsonRpcGlobalParam.hashMap["version"] = "3.0"
        JsonRpcGlobalParam.hashMap["ModelInfo"] = model
        JsonRpcGlobalParam.hashMap["device_id"] = newDeviceId
        JsonRpcGlobalParam.hashMap["DeviceId"] = newDeviceId
        JsonRpcGlobalParam.hashMap["deviceId"] = newDeviceId
        if (newDeviceId.isEmpty()) {
            Log.error(TAG, "[init flow] update device id is null or empty")
        } else {
            Log.debug(TAG, "[init flow] initJsonRpcGlobalParam deviceId = $newDeviceId")
            deviceId = newDeviceId
            deviceIdChangedListener?.invoke(newDeviceId)
        }
        val newServiceId = tytGetConfigNoAuthDTO.serviceId ?: "P"
        _serviceId = newServiceId
        serviceIdChangedListener?.invoke(newServiceId)
        Log.debug(TAG, "[init flow] tyt serviceId = $_serviceId")
        // The DTO is cached last, after every field and listener has been updated, so a fetch that
        // stops earlier leaves the cache empty.
        checkCache.cacheStamp = System.currentTimeMillis()
        checkCache.cachedValue = tytGetConfigNoAuthDTO
        return true
    }

    /**
     * Throws only when no config exists. An empty or null tytService list still yields "" from
     * rotateUrl, not an exception.
     */
    override suspend fun getTytServiceURL() = fetchAndCacheConfig()?.run {
        rotateUrl(this.tytService)
    } ?: throw ApiException(newServiceNotFoundError("TYTService"))

    override suspend fun getAccountServiceURL(): String = "https://proxy02.svc.tvportal.example/cdi/v2/rpc"

    override suspend fun getAcsURL(): String = ""

    /**
     * With no config it falls back to the URL stored through
     * setLastAdLogServiceURLForLocalWelcomePageAdLog, and throws only if that is empty too.
     */
    override suspend fun getAdLogServiceURL(): String {
        val tytGetConfigNoAuthDTO = fetchAndCacheConfig()
        if (tytGetConfigNoAuthDTO == null) {
            val lastUrl = lastAdLogServiceUrl
            if (lastUrl.isNullOrEmpty()) {
                throw ApiException(newServiceNotFoundError("YahooService"))
            }
            return lastUrl
        }
        return rotateUrl(tytGetConfigNoAuthDTO.yahooService)
    }

    override suspend fun getAdServiceURL(): String = fetchAndCacheConfig()?.run {
        rotateUrl(this.adService)
    } ?: throw ApiException(newServiceNotFoundError("AdService"))

    override suspend fun getAdService2URL(): String = fetchAndCacheConfig()?.run {
        rotateUrl(this.adService2)
    } ?: throw ApiException(newServiceNotFoundError("AdService2"))

    override suspend fun getClientVarURL(): String = ""

    /**
     * Unlike the other URL getters, a missing config gives "" instead of an exception.
     */
    override suspend fun getSqliteTvURL(): String {
        var tytGetConfigNoAuthDTO = checkCache.cachedValue as TytConfigNoAuthDTO?

        if (tytGetConfigNoAuthDTO == null) {
            Log.error(TAG, "getSqliteTvURL cache config is null, regetConfig")
            tytGetConfigNoAuthDTO = fetchAndCacheConfig()
        }
        Log.error(
            TAG,
            "getSqliteTvURL epgSqlite url : ${tytGetConfigNoAuthDTO?.epgSqlite}"
        )
        if (tytGetConfigNoAuthDTO == null) {
            return ""
        }
        return rotateUrl(tytGetConfigNoAuthDTO.epgSqlite)
    }

    override fun getDefaultHeadendId() = "TW00106"

    /**
     * Reads only the cache and never fetches; it returns "" before the first successful fetch.
     */
    override fun getDetectedIp(): String {
        val tytGetConfigNoAuthDTO = checkCache.cachedValue as TytConfigNoAuthDTO? ?: return ""
        return tytGetConfigNoAuthDTO.detectedIp
    }

    /**
     * Priority: a non-empty override, then the cached config's deviceType, then "tv".
     */
    override fun getDeviceType(): String {
        val tytGetConfigNoAuthDTO = checkCache.cachedValue as TytConfigNoAuthDTO?
        val replaceDeviceType = _deviceType
        if (!replaceDeviceType.isNullOrEmpty()) {
            return replaceDeviceType
        }
        return tytGetConfigNoAuthDTO?.deviceType ?: "tv"
    }

    /**
     * Passing null or "" removes the override.
     */
    override fun setReplaceDeviceType(tmConfigDeviceType: String?) {
        _deviceType = tmConfigDeviceType
    }

    override suspend fun getFinoURL(): String {
        return fetchAndCacheConfig()?.run {
            Log.info(TAG, " SERVICE_FINO = ${this.fino}")
            rotateUrl(this.fino)
        } ?: throw ApiException(newServiceNotFoundError("fino"))
    }

    override suspend fun getGcmURL(): String {
        val valueBeforeTrim = getOfiiiCdiUrl()
        return if (valueBeforeTrim.isNullOrEmpty()) {
            ""
        } else "${valueBeforeTrim}gcm/push_message_token"
    }

    override fun getGoogleAdId(): String = googleAdId

    override fun getImaSdkVolume(): Float = imaSdkVolume

    /**
     * Zero is accepted and mutes nothing here, it is just stored.
     */
    override fun setImaSdkVolume(value: Float) {
        if (value < 0) {
            return
        }
        Log.error(TAG, "setImaSdkVolume($value)")
        imaSdkVolume = value
    }

    /**
     * Null until a config is cached.
     */
    override fun getAcgClientConfig(): TytAcgClientConfigDTO? =
        (checkCache.cachedValue as TytConfigNoAuthDTO?)?.clientConfig

    override fun getIsp(): String = isp

    override fun getLiTVWebHomeURL(): String = "https://www.tvportal.example/"

    override suspend fun getLoadServiceURL(): String = fetchAndCacheConfig()?.run {
        rotateUrl(loadService)
    } ?: throw ApiException(newServiceNotFoundError("LoadService"))

    /**
     * Produces "BRAND|MODEL|DEVICE|HARDWARE" from android.os.Build; the string is sent in the
     * config query and JSON-RPC params.
     */
    override fun getModel(): String {
        val sb = StringBuilder()
        sb.append(Build.BRAND)
        sb.append("|")
        sb.append(Build.MODEL)
        sb.append("|")
        sb.append(Build.DEVICE)
        sb.append("|")
        sb.append(Build.HARDWARE)
        return sb.toString()
    }

    override suspend fun getOfiiiCdiUrl(): String {
        return fetchAndCacheConfig()?.run {
            Log.info(TAG, " SERVICE_FINO = ${this.ofiiiCdi}")
            rotateUrl(this.ofiiiCdi)
        } ?: throw ApiException(newServiceNotFoundError("vod_cdi"))
    }

    override fun getPicsURL(str: String?): String {
        if (str.isNullOrEmpty()) {
            return ""
        }
        if (str.startsWith("http")) {
            return str
        }
        val tytGetConfigNoAuthDTO = checkCache.cachedValue as TytConfigNoAuthDTO? ?: return str
        val tmConfigServiceUrl = rotateUrl(tytGetConfigNoAuthDTO.pics)
        return tmConfigServiceUrl + str
    }

    override fun isLimitAdTrackingEnabled(): Boolean = isLimitAdTrackingEnabled

    /**
     * Case-insensitive, so "s" and "STAGING" also count.
     */
    override fun isStaging(): Boolean =
        _serviceId.equals("S", ignoreCase = true) || _serviceId.equals("staging", ignoreCase = true)

    override fun setIsLimitAdTrackingEnabled(value: Boolean) {
        Log.info(TAG, " isLimitAdTrackingEnabled = $value")
        isLimitAdTrackingEnabled = value
    }

    override fun setEnvByBuild(buildType: ILiTVConfig.EnvByBuild) {
    }

    override fun isUseTyt(): Boolean {
        return true
    }

    override fun getBookmarkAmount(): Int = mSaveBookmarkAmount

    override fun setBookmarkAmount(value: Int) {
        Log.info(TAG, "setBookmarkAmount : $value")
        mSaveBookmarkAmount = value
    }

    override suspend fun getContentFilterURL(): String {
        return fetchAndCacheConfig()?.run {
            Log.info(TAG, " getContentFilterURL = ${this.contentFilter}")
            rotateUrl(this.contentFilter)
        } ?: throw ApiException(newServiceNotFoundError("content_filter"))
    }

    override suspend fun getCCCServiceURL(): String {
        return fetchAndCacheConfig()?.run {
            rotateUrl(cccService)
        } ?: throw ApiException(newServiceNotFoundError("CCCService"))
    }

    override suspend fun getPuidServiceURL(): String = fetchAndCacheConfig()?.run {
        rotateUrl(puid)
    } ?: throw ApiException(newServiceNotFoundError("puid"))

    /**
     * Must run before executeGetConfigApi for the id to be sent in the request; an empty id is
     * ignored.
     */
    override fun setPrefDeviceIdBeforeGetConfigNoAuthFlow2(deviceId: String) {
        if (deviceId.isEmpty()) {
            Log.info(TAG, "[init flow] setPrefDeviceIdBeforeGetConfigNoAuthFlow2 deviceId = $deviceId is empty , do not thing.")
        } else {
            Log.info(
                TAG,
                "[init flow] setPrefDeviceIdBeforeGetConfigNoAuthFlow2 deviceId = $deviceId "
            )
            this.deviceId = deviceId
        }
    }

    /**
     * Holds one listener; a new call replaces the previous one and null removes it.
     */
    override fun setOnServiceIdChangeListener(listener: ((String) -> Unit)?) {
        serviceIdChangedListener = listener
    }

    /**
     * Holds one callback; a new call replaces the previous one and null removes it.
     */
    override fun setDeviceIdUpdateListener(callback: ((String) -> Unit)?) {
        this.deviceIdChangedListener = callback
    }

    override fun getDeviceId(): String = deviceId

    override fun getPuid(): String = puid

    override fun updatePuid(puid: String) {
        this.puid = puid
        Log.error(TAG, " updatePuid = $puid")
    }

    override fun setLastAdLogServiceURLForLocalWelcomePageAdLog(value: String) {
        lastAdLogServiceUrl = value
    }

    override fun setGoogleAdId(value: String) {
        Log.info(TAG, " setGoogleAdId = $value")
        googleAdId = value
    }

    override fun getProjectNum(): String = projectNum

    /**
     * Also writes the JSON-RPC params under both key spellings. A later config fetch overwrites
     * the field but not these entries.
     */
    override fun setProjectNum(projectNum: String) {
        this.projectNum = projectNum
        JsonRpcGlobalParam.hashMap["project_num"] = projectNum
        JsonRpcGlobalParam.hashMap["projectNum"] = projectNum
    }

    /**
     * Memoized in watchNextDefaultPicObj; a null result is stored as null, so the next call
     * fetches again.
     */
    override suspend fun getWatchNextDefaultPicsObjDTO(): DefaultPicsDto? {
        val cached = watchNextDefaultPicObj
        if (cached != null) {
            return cached
        }
        val api = ApiFactory.createApi(RecommendApiImpl::class.java, Dispatchers.IO)

        val headersBuilder = Headers.Builder()
        try {
            for ((key, value) in GlobalHeaders.params) {
                headersBuilder.add(key, value)
            }
        } catch (e: Exception) {
            // an invalid header ends the copy; the headers added so far are still sent
        }
        // A tyt.fino.url property replaces the base; the path is appended as is, so the base must
        // not end in "/".
        val url = (System.getProperty("tyt.fino.url") ?: "https://fino.svc.tvportal.example") + "/vod/tv/launcher/watch_next.json"
        val headers = headersBuilder.build()

        val result = CoroutineLauncher.runOn({ api.fetch(url, headers) }, api.context) as DefaultPicsDto?
        watchNextDefaultPicObj = result
        return result
    }

    /**
     * Replaces the memo, so the next get returns this value without a request.
     */
    override fun setWatchNextDefaultPicsObjDTO(value: DefaultPicsDto) {
        Log.info(TAG, "watchNextDefaultPicsObjDTO.vod = ${value.vod}")
        Log.info(TAG, "watchNextDefaultPicsObjDTO.channel = ${value.channel}")
        watchNextDefaultPicObj = value
    }

    /**
     * Sets both platformType and projectNum but leaves the JSON-RPC params alone; a later config
     * fetch overwrites projectNum.
     */
    override fun setPlatformType(platformType: ILiTVConfig.PlatformType) {
        Log.info(TAG, "[init flow] setPlatformType($platformType)")
        this.platformType = platformType.platformType
        this.projectNum = platformType.projectNum
    }
}
