package app.usecase

import com.normedex.lib.api.fino.obj.HiNetPPNRecommendProgramDTO

/**
 * The recommended VOD titles (the Hi-Net PPN list); empty when they cannot be loaded.
 */
interface VodRecommendSource {
    suspend fun getVodRecommend(): List<HiNetPPNRecommendProgramDTO>
}
