package app.channel

import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.pritedor.lib.api.user.favorite.TytFavoriteChannel

suspend fun ChannelFragment.updateFavoriteIcon(lineup: EpgLineupDTO?){
        // A null lineup counts as not a favorite.
        val isFavoriteStation = lineup?.let { viewModel.favoriteRepository.hasFavorite(TytFavoriteChannel().apply { set(it) }) } ?: false
        // drawable resource ids
        val iconCheckedRes = if (isFavoriteStation) 2131231167 else 2131231165
        // The player bar has its own unchecked icon; the checked icon is shared by all three
        // views.
        val playerBarIconRes = if (isFavoriteStation) 2131231167 else 2131231166
        binding.playerBar.favoriteIcon.setImageResource(playerBarIconRes)
        // Skipped when the menu binding or its item is absent.
        playerMenuBinding?.thirdItem?.setRightIconResId(iconCheckedRes)
        binding.infoBar.favoriteIcon.setImageResource(iconCheckedRes)
    }
