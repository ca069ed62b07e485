/*
 * Loads the player's bottom banner for one program through the subscription repository, cast to
 * AcsBannerUseCaseImpl, and emits it to mutablePlayback.
 */
package app.vod

import app.banner.AcsBannerUseCaseImpl
import com.normedex.lib.utils.Log
import mobile.MobileProgramInfo

class LoadBannerCoroutine(
    private val viewModel: VodViewModel,
    private val program  : MobileProgramInfo
) : VodJob() {
    override suspend fun run() {
        val useCase = viewModel.subscriptionRepository as AcsBannerUseCaseImpl
        val result  = useCase.loadVodPlayerBottomBanner2(program) as ArrayList<*>?

        Log.d("FragmentVodVM", "loadAcsUnitLargeMobileBanner result = $result")
        // Null and empty results are only logged, so an emit needs at least one item.
        if (result != null && result.isNotEmpty())
            viewModel.mutablePlayback.emit(result)
    }
}
