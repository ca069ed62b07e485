// What the player's controls stand for now: content playing, content paused, or the player locked (the lock panel).
package controller

sealed class PlayerUiState

object PlayerPlayingState : PlayerUiState()

object PlayerPausedState : PlayerUiState()

object PlayerLockedState : PlayerUiState()
