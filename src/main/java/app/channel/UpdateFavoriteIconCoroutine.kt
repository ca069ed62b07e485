package app.channel

import com.normedex.lib.api.epg.obj.EpgLineupDTO

suspend fun ChannelFragment.updateFavoriteIcon(lineup: EpgLineupDTO?){
        // A null lineup counts as not a favorite.
        val isFavoriteStation = viewModel.hasFavorite(lineup)
        // drawable resource ids
        val iconCheckedRes = if (isFavoriteStation) 2131231167 else 2131231165
        // The player bar has its own unchecked icon; the checked icon is shared by all three
        // views.
        val playerBarIconRes = if (isFavoriteStation) 2131231167 else 2131231166
        binding.playerBar.favoriteIcon.setImageResource(playerBarIconRes)
        // Skipped when the menu binding or its item is absent.
        menuBinding?.thirdItem?.setRightIconResId(iconCheckedRes)
        binding.infoBar.favoriteIcon.setImageResource(iconCheckedRes)
    }
