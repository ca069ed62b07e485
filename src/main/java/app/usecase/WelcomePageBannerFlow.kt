/*
 * Fetches the welcome page banner ad from the second ad service in two steps. A unit API call
 * returns a map of unit ids, and the welcomepage entry of that map is passed to the play API to
 * get banner objects. One element of the banner is chosen at random, adjusted, saved as JSON in
 * preferences and mapped to an AdObj. Any empty result, missing id or exception ends the flow with
 * null.
 */
package app.usecase

import app.api.execute
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.acs2.obj.AcsBannerObj

class WelcomePageBannerFlow(private val loader: AdLoader) : ApiFlow<AdObj?> {
    override suspend fun run(): AdObj? {
        try {
            val welcomeIdMap = loader.welcomeApi.execute(
                loader.config.getAdService2URL(),
                loader.config.getDeviceId(),
                loader.config.getProjectNum()
            ) as LinkedTreeMap<*, *>?
            if (welcomeIdMap.isNullOrEmpty()) {
                Log.error(
                    "GetWelcomePageAdObjUseCase",
                    "acs2UnitApi.execute return empty unit = $welcomeIdMap"
                )
                return null
            }
            Log.warn(
                "GetWelcomePageAdObjUseCase", "[init flow] acs2 unit api result = $welcomeIdMap"
            )
            // The whole unit id map is cached as JSON. A failure here does not stop the flow.
            try {
                loader.store.storage.getPreferences().edit()
                    .putString(
                        "com.normedex.tyt.pref.acs_unit_id_map", Gson().toJson(welcomeIdMap)
                    )
                    .apply()
            } catch (e: Exception) {
                // a failure to save the unit id map is ignored
            }

            // If the entry is not a String, the cast throws and the outer catch turns it into
            // null.
            val welcomePageUnitId = welcomeIdMap["welcomepage"] as String?
            Log.info("GetWelcomePageAdObjUseCase", "[init flow] welcomepage unit id = $welcomePageUnitId")
            if (welcomePageUnitId.isNullOrEmpty()) {
                Log.error(
                    "GetWelcomePageAdObjUseCase",
                    "acs2UnitApi result welcomePageUnitId isNullOrEmpty = $welcomePageUnitId"
                )
                return null
            }

            // Requests banners for the welcome page unit only.
            val bannerResultMap = loader.playApi.execute(
                loader.config.getAdService2URL(),
                loader.config.getProjectNum(),
                loader.config.getDeviceId(),
                0,
                arrayListOf(welcomePageUnitId),
                50
            ) as LinkedTreeMap<*, *>?

            Log.info("GetWelcomePageAdObjUseCase", "[init flow] welcomepage bannerResultMap = $bannerResultMap")
            if (bannerResultMap.isNullOrEmpty()) {
                return null
            }
            // The banner map is keyed by unit id, so the same id is used to look up the banner.
            val acsBannerObj = bannerResultMap[welcomePageUnitId] as AcsBannerObj?
            Log.debug("GetWelcomePageAdObjUseCase", "[init flow] start invoke acsBannerObj $acsBannerObj")
            if (null == acsBannerObj) {
                return null
            }

            // random() throws on an empty elements list, which the outer catch turns into null.
            val remoteAdObjectDTO = acsBannerObj.elements.random()
            if (remoteAdObjectDTO.duration < 6) {
                remoteAdObjectDTO.duration = 6
            }
            // The factory result becomes the ad's local save time. It must be a Number, or the
            // cast throws.
            remoteAdObjectDTO.saveToLocalTime = (loader.factory() as Number).toLong()
            // A null picture URL is stored as an empty string.
            remoteAdObjectDTO.data = loader.config.getPicsURL(remoteAdObjectDTO.data) ?: ""
            Log.debug("GetWelcomePageAdObjUseCase", "[init flow] remoteAdObjectDTO.data = ${remoteAdObjectDTO.data}")
            val adJsonStr = loader.gson.toJson(remoteAdObjectDTO)
            Log.debug(
                "GetWelcomePageAdObjUseCase",
                "[init flow] save last welcome ad $adJsonStr"
            )
            // Uses the same welcome ad key as WelcomePageAdFlow, so whichever flow saves last
            // wins.
            loader.store
                .storage
                .getPreferences()
                .edit()
                .putString("com.normedex.tyt.pref.welcome.ad", adJsonStr)
                .commit()
            return AdFactory.mapAdObject(remoteAdObjectDTO)
        } catch (e: Exception) {
            e.printStackTrace()
            System.out.println("exception ${e.message}")
            Log.error("GetWelcomePageAdObjUseCase", "exception ${e.message}")
            return null
        }
    }

}
