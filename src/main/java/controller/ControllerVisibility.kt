// Whether the player's control bars (top bar, bottom bar, settings bar) are on screen.
package controller

sealed class ControllerVisibility

object ControllerShown : ControllerVisibility()

object ControllerHidden : ControllerVisibility()
