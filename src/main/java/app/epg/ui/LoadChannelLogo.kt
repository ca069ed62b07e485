/*
 * Despite its name, this code only runs the fragment's favourite-icon update for one row. The
 * wrapper class stores the lineup and image view so a coroutine launcher can run that call.
 */
package app.epg.ui

import android.widget.ImageView
import com.normedex.lib.api.epg.obj.EpgLineupDTO

private suspend fun ChannelLineupFragment.loadChannelLogo(
        lineup: EpgLineupDTO,
        imgLogo: ImageView
    ) {
        // The row's logo ImageView is the view handed to `updateFavoriteIcon`.
        updateFavoriteIcon(lineup, imgLogo)
    }

/** The coroutine LineupBindingHandler 0 starts for a row's favourite icon. */
internal class LoadChannelLogo(val fragment: ChannelLineupFragment, val lineup: EpgLineupDTO, val imgLogo: ImageView, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.loadChannelLogo(lineup, imgLogo)
}
