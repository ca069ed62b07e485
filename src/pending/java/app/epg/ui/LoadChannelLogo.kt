package app.epg.ui

import android.widget.ImageView
import com.normedex.lib.api.epg.obj.EpgLineupDTO

private suspend fun ChannelLineupFragment.loadChannelLogo(
        lineup: EpgLineupDTO,
        imgLogo: ImageView
    ) {
        // The image view gets the favorite icon state for this lineup.
        updateFavoriteIcon(lineup, imgLogo)
    }
