package com.normedex.lib.api.fino

/**
 * 專門提供給 Hi-Net PPN 推荐項目作業使用的,使用靜態 json 格式輸出
 */
interface HiNetPPNRecommendJsonApi {

    /**
     * Callers may omit url; overrides inherit this default.
     */
    suspend fun execute(
        url: String = (System.getProperty("tyt.recommend.url") ?: "https://recommend.example") + "/vod_ppn/hinet/recommend.json",
    ): Any?

}
