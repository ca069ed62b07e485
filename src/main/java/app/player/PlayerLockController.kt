// The player's lock (the lock panel): while locked, the page leaves the player as it is on touches
// and the back key.
package app.player

import kotlinx.coroutines.flow.MutableStateFlow

class PlayerLockController {
    val state = MutableStateFlow<PlayerLockState>(PlayerLockState.Unlocked)
}
