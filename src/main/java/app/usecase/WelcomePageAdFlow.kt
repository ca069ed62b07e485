/*
 * Loads the welcome page ad from the ad service. It calls the welcome page API and picks one entry
 * at random. It fixes that entry's picture URL and minimum duration, saves it as JSON in
 * preferences, and returns it mapped to an AdObj and filtered for the user. A missing URL, an
 * empty list or an exception yields null.
 */
package app.usecase

import com.normedex.lib.api.acs.obj.GetWelcomePageDTO
import com.normedex.lib.utils.Log

@Suppress("UnnecessaryVariable")
class WelcomePageAdFlow(private val useCase: WelcomePageAdUseCase) {

    suspend fun run(): AdObj? {
        val adServiceUrl = useCase.config.getAdServiceURL()
        // With no ad service URL the API is never called.
        if (adServiceUrl.isNullOrEmpty()) {
            Log.debug(
                "GetWelcomePageAdObjUseCase",
                "[init flow] start invoke getWelcomePageApi $adServiceUrl"
            )
            return null
        }

        val result = try {
            Log.debug(
                "GetWelcomePageAdObjUseCase",
                "[init flow] start invoke getWelcomePageApi $adServiceUrl"
            )
            useCase.welcomePageApi.execute(adServiceUrl) as GetWelcomePageDTO
        } catch (exception: Exception) {
            exception.printStackTrace()
            // This returns null from run itself, not just from the try expression.
            return null
        }


        return try {
            val welcomeAdList = result.data
            if (welcomeAdList.isNullOrEmpty()) {
                Log.error(
                    "GetWelcomePageAdObjUseCase",
                    "[init flow] read remote welcome ad welcomeAdList is null or empty $welcomeAdList"
                )
                null
            } else {
                // one ad is picked at random from the list
                val welcomeAd = welcomeAdList.random()
                welcomeAd.data = useCase.config.getPicsURL(welcomeAd.data)
                // Durations under 6 are raised to 6: 3 becomes 6, while 10 is kept.
                if (welcomeAd.duration < 6) {
                    welcomeAd.duration = 6
                }
                val adJsonStr = useCase.gson.toJson(welcomeAd)
                Log.debug(
                    "GetWelcomePageAdObjUseCase",
                    "[init flow] save last welcome ad $adJsonStr"
                )
                // commit writes synchronously, so the ad is saved before mapping continues.
                useCase.userState
                    .storage
                    .getPreferences()
                    .edit()
                    .putString("com.normedex.tyt.pref.welcome.ad", adJsonStr)
                    .commit()

                val allAds = AdFactory.mapAdObject(welcomeAd)

                val filteredByUser = WelcomePageAdUseCase.filterByUser(useCase, allAds)
                filteredByUser
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }

}
