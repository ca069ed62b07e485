package com.normedex.lib.api.epg.query

import com.normedex.lib.api.epg.obj.EpgLineupDTO

/**
 * Channel lineup queries for one headend. By default all use categoryId "500" where it applies,
 * and sort by channel_id.
 */
interface EpgLineupQueryDao {

    /**
     * @param categoryId channel's category id
     * @param headendId channel's headend id
     * return channel list
     */
    suspend fun getLineups(headendId:String, categoryId: String = CATEGORY_ALL, orderByField: String = "channel_id"): List<EpgLineupDTO>

    /**
     * @param cdnList channel's cdn list
     * @param headendId channel's headend id
     * @return channel list
     */
    suspend fun getLineups(headendId:String, cdnList: List<String>, orderByField: String = "channel_id"): List<EpgLineupDTO>


    suspend fun search(channelName: String, headendId:String, orderByField: String = "channel_id"): List<EpgLineupDTO>

    companion object {
        // Holds the same value as CATEGORY_ALL in EpgCategoryQueryDaoImpl, so the two must change
        // together.
        private const val CATEGORY_ALL = "500"
    }
}
