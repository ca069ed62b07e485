/*
 * Logs that all ads have finished and emits plain SeriesContent on the fragment's adEventFlow. The
 * class wraps that call as a suspend body that takes a CoroutineScope.
 */
package app.channel

import app.player.SeriesContent
import com.normedex.lib.utils.Log

// 所有广告播放完成时，通过Flow通知观察者
suspend fun AdCompletedEmitter(fragment: ChannelFragment) {
    Log.e("ChannelFragmentV2", "onAllAdCompleted")
    fragment.adEventFlow.emit(SeriesContent)
}

/** The coroutine PlayerAdListener starts when all ads have completed. */
class AdCompletedEmitter(val fragment: ChannelFragment, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = AdCompletedEmitter(fragment)
}
