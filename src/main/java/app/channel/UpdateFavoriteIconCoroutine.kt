/*
 * Sets the favorite icons on the player bar, the menu and the info bar, based on whether the view
 * model holds the lineup as a favorite.
 */
package app.channel

import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.tyt.mobile.R

suspend fun ChannelFragment.updateFavoriteIcon(lineup: EpgLineupDTO?){
        val isFavoriteStation = viewModel.hasFavorite(lineup)
        // drawable resource ids
        val iconCheckedRes = if (isFavoriteStation) R.drawable.ic_favorite_checked else R.drawable.ic_favorite_add
        // The player bar has its own "add" drawable but shares the checked drawable with the other
        // two places.
        val playerBarIconRes = if (isFavoriteStation) R.drawable.ic_favorite_checked else R.drawable.ic_player_bar_favorite_add
        binding.playerBar.favoriteIcon.setImageResource(playerBarIconRes)
        // Skipped when the menu binding or its third item is null.
        menuBinding?.thirdItem?.setRightIconResId(iconCheckedRes)
        binding.infoBar.favoriteIcon.setImageResource(iconCheckedRes)
    }
