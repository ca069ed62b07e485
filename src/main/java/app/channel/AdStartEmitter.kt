/*
 * Logs the ad start and emits SeriesContent wrapped in AdPlayerMode on adEventFlow, which sets it
 * apart from the bare SeriesContent sent after all ads finish; the class wraps the call as a
 * suspend body.
 */
package app.channel

import app.player.AdPlayerMode
import app.player.SeriesContent
import com.normedex.lib.utils.Log

// 广告开始时，通过Flow通知观察者
suspend fun AdStartEmitter(fragment: ChannelFragment) {
    Log.e("ChannelFragmentV2", "onAdStart")
    fragment.adEventFlow.emit(AdPlayerMode(SeriesContent))
}

/** The coroutine PlayerAdListener starts when an ad starts. */
class AdStartEmitter(val fragment: ChannelFragment, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = AdStartEmitter(fragment)
}
