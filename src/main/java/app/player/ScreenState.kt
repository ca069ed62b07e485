// The size the player page shows its player at: full screen, or the small player above the page.
package app.player

sealed class ScreenState

/** The player fills the screen (landscape, or a vertical content shown full). */
object FullScreenState : ScreenState()

/** The player is the small one above the page. */
object SmallScreenState : ScreenState()
