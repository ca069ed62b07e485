package app.api

import app.acs.AcsRequestContext
import app.acs.AcsUnitApiRepository
import app.acs.ContentApiImpl
import app.acs.RemoteApiImpl
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.PostReq
import com.pritedor.lib.api.acs2.obj.AcsBannerObj
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers

// The ACS2 (AdService2) calls: the ad-unit map (page key -> unit id) and the banners of units,
// run with the dispatcher, client and parser of the api object ApiFactory made. Both POST a plain
// JSON body to <AdService2>/api/v1/<unit|banner>.

private fun acs2Url(baseUrl: String, call: String): String =
    (if (baseUrl.endsWith("/")) baseUrl.dropLast(1) else baseUrl) + "/api/v1/" + call

private fun acs2Headers(): Headers {
    val builder = Headers.Builder()
    for ((key, value) in GlobalHeaders.params) builder.add(key, value)
    return builder.add("Content-Type", "application/json;charset=UTF-8").build()
}

/** The ad-unit map of the project: page key (welcomepage, main_page, ...) to unit id. */
suspend fun AcsUnitApiRepository.execute(url: String, deviceId: String?, projectNum: String): LinkedTreeMap<String, String>? {
    val impl = this as ContentApiImpl
    val req = PostReq.Builder().apiName("Acs2UnitApi")
        .put("project_no", projectNum)
        .put("device_id", deviceId)
        .build()
    val type = object : TypeToken<LinkedTreeMap<String, String>?>() {}.type
    return withContext(impl.dispatcher) {
        CoroutineConn.postReq<LinkedTreeMap<String, String>?>(acs2Url(url, "unit"), req, type,
            if (impl.isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK,
            impl.okHttpBuilder, impl.jsonParser, acs2Headers())
    }
}

/** The banners of the units (unit id -> AcsBannerObj), limit ads each, from page pageIndex on. */
suspend fun AcsRequestContext.execute(
    url: String, projectNum: String, deviceId: String?, pageIndex: Int, unitIds: ArrayList<String>, limit: Int,
    extra: (PostReq.Builder) -> Unit = {}
): LinkedTreeMap<String, AcsBannerObj>? {
    val impl = this as RemoteApiImpl
    val builder = PostReq.Builder().apiName("Acs2BannerApi")
        .put("project_no", projectNum)
        .put("device_id", deviceId)
        .put("page_index", pageIndex)
        .put("limit", limit)
        .put("unit_ids", ArrayList<Any>(unitIds))
    extra(builder)
    val type = object : TypeToken<LinkedTreeMap<String, AcsBannerObj>?>() {}.type
    return withContext(impl.dispatcher) {
        CoroutineConn.postReq<LinkedTreeMap<String, AcsBannerObj>?>(acs2Url(url, "banner"), builder.build(), type,
            if (impl.isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK,
            impl.okHttpBuilder, impl.jsonParser, acs2Headers())
    }
}

/** The banners of a page: 10 ads a unit. */
suspend fun AcsRequestContext.loadBanners(url: String, projectNum: String, deviceId: String?, pageIndex: Int, unitIds: ArrayList<String>) =
    execute(url, projectNum, deviceId, pageIndex, unitIds, 10)

/** The banners of a page within a category (section). */
suspend fun AcsRequestContext.loadCategoryBanners(url: String, projectNum: String, deviceId: String?, pageIndex: Int, unitIds: ArrayList<String>, categoryId: Int) =
    execute(url, projectNum, deviceId, pageIndex, unitIds, 10) { it.put("category_id", categoryId) }

/** The banners shown with one VOD content of a series in a topic. */
suspend fun AcsRequestContext.loadVodBanners(url: String, projectNum: String, deviceId: String?, topicId: Int, unitIds: ArrayList<String>, seriesId: Int, contentId: String) =
    execute(url, projectNum, deviceId, 0, unitIds, 10) {
        it.put("topic_id", topicId).put("series_id", seriesId).put("content_id", contentId)
    }

/** The channel ads of the project: channel liad key -> LiAds3 plan, as parsed. */
suspend fun app.acs.ServiceApi.execute(url: String, projectNum: String): LinkedTreeMap<String, com.normedex.lib.api.ad.obj.LiAds3DTO>? {
    val impl = this as app.acs.ServiceApiImpl
    val req = PostReq.Builder().apiName("Acs2ChannelApi")
        .put("project_no", projectNum)
        .build()
    val type = object : TypeToken<LinkedTreeMap<String, com.normedex.lib.api.ad.obj.LiAds3DTO>?>() {}.type
    return withContext(impl.dispatcher) {
        CoroutineConn.postReq<LinkedTreeMap<String, com.normedex.lib.api.ad.obj.LiAds3DTO>?>(acs2Url(url, "channel"), req, type,
            if (impl.isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK,
            impl.okHttpBuilder, impl.jsonParser, acs2Headers())
    }
}
