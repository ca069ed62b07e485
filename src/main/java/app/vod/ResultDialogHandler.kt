/*
 * Toggles the favorite state of a VOD series and reports the result in a pill message. The
 * existing favorite state decides whether to add or remove. Each outcome, whether a failure or one
 * of three statuses, maps to a message, a button or nothing. The setting menu is refreshed
 * afterwards. A null vodItem passes null IDs through to the view model.
 */
package app.vod

import bookmark.ErrorResult as FavoriteFailure
import bookmark.FavoriteAction as FavoriteStatus
import mobile.MobileProgramInfo

internal suspend fun VodFragment.handleFavoriteToggle(vodItem: MobileProgramInfo?) {
    // Only this lookup picks the branch. A true result goes to removal, and anything else goes to
    // adding.
    val hasFavorite = viewModel.hasFavorite2(vodItem?.seriesId)
    if (!hasFavorite) {
        // On the add path, a failure offers a confirm action and a success offers a view action.
        // Both messages last 3000 ms.
        when (viewModel.addFavorite2(vodItem)) {
            is FavoriteFailure ->
                pillButtonController.show(
                    getString(R.string.cinema_favorite_failed), 3000L,
                    buttonText = getString(R.string.global_confirm),
                    onButtonClick = VodFragmentAction(
                        this,
                        22
                    )
                )

            FavoriteStatus.SUCCESS ->
                pillButtonController.show(
                    getString(R.string.cinema_favorite_added), 3000L,
                    buttonText = resources.getString(R.string.global_view),
                    onButtonClick = VodFragmentAction(
                        this,
                        23
                    )
                )

            // An add that reports the limit reached shows nothing.
            FavoriteStatus.LIMIT_REACHED -> {}
            // No account: the login hint is shown.
            FavoriteStatus.LOGIN_REQUIRED -> {
                // The login hint passes a cancel label and a drawable but no click action.
                pillButtonController.show(
                    getString(R.string.cinema_favorite_requires_login),
                    3000L,
                    getString(R.string.global_cancel),
                    R.drawable.logo_channel_default
                )
            }
        }
    } else {
        // Removal is keyed by seriesId alone, matching the lookup above.
        when (viewModel.removeFavorite2(vodItem?.seriesId)) {
            is FavoriteFailure ->
                pillButtonController.show(
                    getString(R.string.cinema_unfavorite_failed),
                    duration = 3000L,
                    buttonText = getString(R.string.global_confirm),
                    onButtonClick = VodFragmentAction(
                        this,
                        21
                    )
                )

            // A removal shows a message only on failure or without an account.
            FavoriteStatus.SUCCESS, FavoriteStatus.LIMIT_REACHED -> {}
            // Without an account, the removal message is shown with no button.
            FavoriteStatus.LOGIN_REQUIRED ->
                pillButtonController.show(
                    getString(R.string.cinema_unfavorite_requires_login),
                    3000L
                )
        }
    }
    // The menu is refreshed after both branches, whatever the result.
    updateSettingMenu()
}
