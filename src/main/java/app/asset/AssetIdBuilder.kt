// The content asset id the ad player sends with its ad logs for a channel: the programme's asset
// id, or the channel's cdn code when the programme has none. Built by the singleton graph
// (SingletonProvider id 2) and also called through the class (AssetIdBuilder.build).
package app.asset

import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.api.epg.obj.EpgScheduleDTO

open class AssetIdBuilder {
    fun build(lineup: EpgLineupDTO, schedule: EpgScheduleDTO?): String =
        schedule?.assetId?.takeIf { it.isNotEmpty() } ?: lineup.cdn

    companion object : AssetIdBuilder()
}
