package app.vod

import bookmark.ErrorResult
import bookmark.FavoriteAction
import mobile.MobileProgramInfo

/**
 * Toggles by series id: adds when none is found, otherwise removes. A null item gives a null id.
 */
internal suspend fun VodFragment.handleFavoriteToggle(vodItem: MobileProgramInfo?) {
    val hasFavorite = viewModel.hasFavorite2(vodItem?.seriesId)
    if (!hasFavorite) {
        when (viewModel.addFavorite2(vodItem)) {
            is ErrorResult ->
                pillButtonController.show(
                    getString(R.string.cinema_favorite_failed), 3000L,
                    buttonText = getString(R.string.global_confirm),
                    onButtonClick = VodFragmentAction(
                        this,
                        22
                    )
                )

            FavoriteAction.SUCCESS ->
                pillButtonController.show(
                    getString(R.string.cinema_favorite_added), 3000L,
                    buttonText = resources.getString(2132017754),
                    onButtonClick = VodFragmentAction(
                        this,
                        23
                    )
                )

            // An add that finds the list full shows nothing.
            FavoriteAction.LIMIT_REACHED -> {}
            // Not logged in.
            FavoriteAction.LOGIN_REQUIRED -> {
                pillButtonController.show(
                    getString(R.string.cinema_favorite_requires_login),
                    3000L,
                    getString(R.string.global_cancel),
                    R.drawable.logo_channel_default
                )
            }
        }
    } else {
        when (viewModel.removeFavorite2(vodItem?.seriesId)) {
            is ErrorResult ->
                pillButtonController.show(
                    getString(R.string.cinema_unfavorite_failed),
                    duration = 3000L,
                    buttonText = getString(R.string.global_confirm),
                    onButtonClick = VodFragmentAction(
                        this,
                        21
                    )
                )

            // A removal shows a message only on failure or when not logged in.
            FavoriteAction.SUCCESS, FavoriteAction.LIMIT_REACHED -> {}
            FavoriteAction.LOGIN_REQUIRED ->
                pillButtonController.show(
                    getString(R.string.cinema_unfavorite_requires_login),
                    3000L
                )
        }
    }
    // Runs after every outcome, including failures.
    fetchEpisodeList()
}
