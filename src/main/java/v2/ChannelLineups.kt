// The channel lists the live-channel player asks its data source for (ChannelDataSource).
package v2

import app.player5.ChannelDataSource
import com.normedex.lib.api.epg.obj.EpgLineupDTO

/** Category 500 holds every channel of the headend. */
private const val ALL_CHANNELS_CATEGORY = 500

/**
 * Every channel's lineup (category 500).
 */
suspend fun ChannelDataSource.fetchAllLineups(): List<EpgLineupDTO> = fetchLineups(ALL_CHANNELS_CATEGORY)

/**
 * The lineups of the channel list shown by default, which is category 500.
 */
suspend fun ChannelDataSource.fetchLineups(): List<EpgLineupDTO> = fetchLineups(ALL_CHANNELS_CATEGORY)
