/*
 * Waits a fixed 15000 ms, then cancels the player's buffering-start job and starts the
 * buffering-timeout handling on the player's own scope.
 */
package app.player4

import com.normedex.lib.utils.Log
import com.normedex.tyt.player.LiTVPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BufferingTimeoutTask (private val player: LiTVPlayer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        player.let {
            Log.info(LiTVPlayer.logcatTagOf(player), "BufferingStartTimeout job start()")
            delay(15000L)
            player.bufferingStartJob?.cancel()
            // Launching on player.scope keeps the timeout handling apart from the job that was
            // just cancelled.
            player.scope.launch {
                BufferingTimeoutCoroutine(player, null).invokeSuspend(Unit)
            }
        }
    }
}
