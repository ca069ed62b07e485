/*
 * Supplies VOD recommendations from the recommend API. It returns the vod list, or an empty list
 * when the call or the cast to HiNetPPNRecommendDataDTO throws.
 */
package app.usecase

import com.normedex.lib.api.fino.HiNetPPNRecommendJsonApi
import com.normedex.lib.api.fino.obj.HiNetPPNRecommendDataDTO
import com.normedex.lib.api.fino.obj.HiNetPPNRecommendProgramDTO
import com.normedex.lib.utils.Log

class GetVodRecommendUseCase(private val mHiNetRecommendApi: HiNetPPNRecommendJsonApi) : VodRecommendSource {

    override suspend fun getVodRecommend(): List<HiNetPPNRecommendProgramDTO> {
        return try {
            (mHiNetRecommendApi.execute() as HiNetPPNRecommendDataDTO).vod
        } catch (e: Exception) {
            e.printStackTrace()
            Log.error(
                "GetVodRecommendUseCase",
                "HiNetPPNRecommendProgramDTO exception ${e.message}"
            )
            // Callers cannot tell a failed call from one that found no recommendations.
            emptyList()
        }
    }

}
