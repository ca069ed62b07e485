package app.banner

import com.google.gson.internal.LinkedTreeMap
import mobile.MobileProgramInfo
import java.io.Serializable

/**
 * The ACS ad banners of a page: the banner elements of a topic's section, the unit map they are
 * looked up in, and the banner under the VOD player.
 */
interface AcsBannerUseCase {
    suspend fun loadAcsBannerElements2(liadsTopicId: String, pageIndex: Int, liadsSectionId: String): List<Serializable>

    suspend fun getUnitMap2(): LinkedTreeMap<String, String>

    suspend fun loadVodPlayerBottomBanner2(program: MobileProgramInfo): List<Serializable>
}
