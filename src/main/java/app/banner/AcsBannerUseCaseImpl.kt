/*
 * Fetches ad banner elements for a topic or a VOD program from an ad service and returns them as a
 * list, empty on most failures. Each public method first resolves a unit id through getUnitMap2,
 * which reads a JSON string-to-string map from preferences and falls back to a remote unit request
 * when that map is empty. The unit id is then sent through a banner request extension on the
 * request context, together with the service URL, project number and device id from the config.
 * The matching AcsBannerObj is looked up in the response map by that unit id.
 */
package app.banner

import app.acs.AcsRequestContext
import app.acs.AcsUnitApiRepository
import app.api.loadBanners
import app.api.loadCategoryBanners
import app.api.loadVodBanners
import mobile.MobileProgramInfo
import app.api.execute
import app.network.StringMapTypeToken
import app.usecase.TytPrefUtils
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.acs2.obj.AcsBannerObj
import java.io.Serializable

/**
 * Holds no mutable state; every call reads preferences and config afresh.
 */
class AcsBannerUseCaseImpl(
    private val appComponent: TytPrefUtils,
    private val acsApi: AcsUnitApiRepository,
    private val requestContext: AcsRequestContext,
    private val config: ILiTVConfig
)  : AcsBannerUseCase {
    /**
     * Topic id selects a unit id from the unit map. getUnitMap2 runs before the try below, so an
     * exception it throws reaches the caller instead of becoming an empty list.
     */
    override suspend fun loadAcsBannerElements2(liadsTopicId: String, pageIndex: Int, liadsSectionId: String): List<Serializable> {
        val unitMap = getUnitMap2()
        if (unitMap.isNullOrEmpty()) {
            return arrayListOf()
        }

        val unitId = unitMap[liadsTopicId]
        if (unitId.isNullOrEmpty()) {
            return arrayListOf()
        }

        // -1 when no usable section id is given
        val sectionId = try { if (liadsSectionId.isNullOrEmpty()) -1 else liadsSectionId.toInt() } catch (ex: Exception) { -1 }
        try {
            // A section id of -1 sends a plain banner request; for example a liadsSectionId of
            // "12" becomes 12 and sends a category request with 12, while "" or "abc" gives -1.
            val adBannerResultMap = if (sectionId == -1) {
                Log.info(TAG, "loadAcsBannerElements($pageIndex) execute api, unitId = $unitId")
                requestContext.loadBanners(config.getAdService2URL(), config.getProjectNum(), config.getDeviceId(), pageIndex, arrayListOf(unitId))
            } else {
                Log.info(TAG, "loadAcsBannerElements($pageIndex) with categoryId = $sectionId execute api, unitId = $unitId")
                requestContext.loadCategoryBanners(config.getAdService2URL(), config.getProjectNum(), config.getDeviceId(), pageIndex, arrayListOf(unitId), sectionId)
            }

            if (adBannerResultMap.isNullOrEmpty()) {
                Log.error(TAG, "loadAcsBannerElements($pageIndex) acs2BannerApi adBannerResultMap isNullOrEmpty(), adBannerResultMap = $adBannerResultMap")
                return arrayListOf()
            }

            // The response is keyed by the same unit id that was requested. The nullable cast
            // yields null when the key is absent, and a value of another type throws
            // ClassCastException, which the catch turns into an empty list.
            val acs2BannerObj = adBannerResultMap[unitId] as AcsBannerObj?
            if (acs2BannerObj == null) {
                Log.error(TAG, "loadAcsBannerElements($pageIndex) fail, adBannerResultMap[\"main_page\"] return null")
                return arrayListOf()
            }

            Log.debug(TAG, "loadAcsBannerElements($pageIndex) success, elements = {${acs2BannerObj.getElements()}}")
            return acs2BannerObj.getElements()
        } catch (ex: Exception) {
            Log.error(TAG, "loadAcsBannerElements($pageIndex) exception ${ex.message}")
            return arrayListOf()
        }
    }

    /**
     * Local preferences take priority; the remote request runs only when the stored map is empty
     * or cannot be parsed. The fetched map is returned but not written back here, so later calls
     * repeat the request while preferences stay empty.
     */
    override suspend fun getUnitMap2(): LinkedTreeMap<String, String> {
        val localUnitMap: LinkedTreeMap<String, String> = try {
            val unitIdJson = appComponent.storage.preferences.getString("com.normedex.tyt.pref.acs_unit_id_map", "") ?: ""
            // An empty stored string makes Gson return null, which becomes an empty map; malformed
            // JSON throws and is also mapped to an empty map.
            Gson().fromJson<LinkedTreeMap<String, String>>(unitIdJson, StringMapTypeToken().type) ?: LinkedTreeMap()
        } catch (ex: Exception) {
            LinkedTreeMap()
        }

        if (localUnitMap.isNotEmpty()) {
            Log.info(TAG, "getUnitMap() local unitMap exist, use local unitMap = $localUnitMap")
            return localUnitMap
        }

        // Not wrapped in try, so any exception from this request propagates to the caller.
        val acs2UnitMap = acsApi.execute(config.getAdService2URL(), config.getDeviceId(), config.getProjectNum())
        Log.error(TAG, "getUnitMap() local unitMap not found, execute Acs2UnitApi result unitMap = $acs2UnitMap")
        if (acs2UnitMap == null || acs2UnitMap.isEmpty()) {
            return LinkedTreeMap()
        }

        return acs2UnitMap
    }

    /**
     * Uses the fixed unit key "large_mobile_banner" instead of a caller-supplied topic, and
     * requires topic, series and content ids to be non-empty.
     */
    override suspend fun loadVodPlayerBottomBanner2(program: MobileProgramInfo): List<Serializable> {
        try {
            val localUnitMap = getUnitMap2()

            val unitId = localUnitMap["large_mobile_banner"]
            if (unitId.isNullOrEmpty()) {
                Log.error(TAG, "loadVodPlayerBottomBanner() fail, unitId = $unitId")
                return arrayListOf()
            }

            val liadsTopicId = program.liadTopicId
            val seriesId = program.seriesId
            val contentId = program.contentId
            if (liadsTopicId.isNullOrEmpty() || seriesId.isNullOrEmpty() || contentId.isNullOrEmpty()) {
                Log.error(TAG, "loadVodPlayerBottomBanner() fail, liadsTopicId = $liadsTopicId, seriesId = $seriesId, contentId = $contentId")
                return arrayListOf()
            }

            Log.info(TAG, "loadVodPlayerBottomBanner() start, liadsTopicId = $liadsTopicId, seriesId = $seriesId, contentId = $contentId")
            // Topic and series ids are parsed with toInt, so a non-numeric value throws
            // NumberFormatException, which is caught below and gives an empty list; contentId is
            // passed as a string.
            val adBannerResultMap = requestContext.loadVodBanners(
                config.getAdService2URL(), config.getProjectNum(), config.getDeviceId(),
                liadsTopicId.toInt(), arrayListOf(unitId), seriesId.toInt(), contentId
            )

            if (adBannerResultMap.isNullOrEmpty()) {
                Log.error(TAG, "loadAcsBannerElements($liadsTopicId) acs2BannerApi adBannerResultMap isNullOrEmpty(), adBannerResultMap = $adBannerResultMap")
                return arrayListOf()
            }

            val acs2BannerObj = adBannerResultMap[unitId] as AcsBannerObj?
            if (acs2BannerObj == null) {
                Log.error(TAG, "loadAcsBannerElements($liadsTopicId) fail, adBannerResultMap[\"main_page\"] return null")
                return arrayListOf()
            }

            Log.debug(TAG, "loadAcsBannerElements($liadsTopicId) success, elements = {${acs2BannerObj.getElements()}}")
            return acs2BannerObj.getElements()

        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.error(TAG, "loadVodPlayerBottomBanner() exception ${ex.message}")
        }

        // Reached only after an exception was caught above.
        return arrayListOf()
    }

    /**
     * Instance field used as the log tag by every message in this class.
     */
    private val TAG = "AcsBannerUseCaseImpl"
}
