package app.player5

import com.normedex.lib.utils.Log
import kotlinx.coroutines.delay

/**
 * Suspends for the current [ChannelPlayerView.keyLockTimeout] then unlocks
 * the key pad by setting [ChannelPlayerView.keyLocked] to `false`.
 */
internal suspend fun ChannelPlayerView.unlockKeyTimeout() {
    // The delay is cancellable; if the coroutine is cancelled, keyLocked stays true.
    delay(keyLockTimeout)
    Log.c("ChannelPlayerView", "lock key time out, unlock key")
    keyLocked = false
}
