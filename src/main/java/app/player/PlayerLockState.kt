package app.player

/** Whether the player's controls are locked (the lock panel) or not. */
sealed class PlayerLockState {
    object Unlocked : PlayerLockState()

    object Locked : PlayerLockState()
}
