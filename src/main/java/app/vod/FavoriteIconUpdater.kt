/*
 * Sets three favorite icons to filled or empty, depending on whether the view model reports a
 * favorite for the program's series id.
 */
package app.vod

import mobile.MobileProgramInfo

class FavoriteIconUpdater(
    private val fragment: VodFragment,
    private val channel: MobileProgramInfo?,
) {
    suspend operator fun invoke() {
    val hasFav = fragment.viewModel.hasFavorite2(channel?.seriesId)
    // The menu item and the header button share one drawable, while the player control uses its
    // own pair; a missing menu binding is skipped.
    val widget2Resume = if (hasFav) R.drawable.player_btn_fav_full
    else R.drawable.btn_favorite_add_default_selector
    val vodIcon = if (hasFav) R.drawable.player_btn_fav_full else R.drawable.player_btn_fav
    fragment.binding.playerControl.favoriteIcon.setImageResource(vodIcon)
    fragment.menuBinding?.thirdItem?.setRightIconResId(widget2Resume)
    fragment.binding.infoHeader.favoriteButton.setImageResource(widget2Resume)
    }
}
