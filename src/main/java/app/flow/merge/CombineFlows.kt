/*
 * Combines several flows. Each source is collected in its own child coroutine, which sends
 * index-tagged values into one channel, and the loop keeps the latest value for each index. Once
 * every source has emitted at least once, each drained batch calls transform with the latest
 * array, or with that array copied into the one transform2 returns. The channel closes when the
 * last source finishes, which ends the loop.
 */
package app.flow.merge

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal suspend fun <T, R : Any> CoroutineScope.combineFlows(
    flows: Array<Flow<T>>,
    transform: suspend (FlowCollector<R>, Array<Any?>) -> Unit,
    collector: FlowCollector<R>,
    transform2: () -> Array<T>? = { null }
) {
    val n = flows.size
    // With no flows, nothing is collected or emitted.
    if (n == 0) return
    val latest = arrayOfNulls<Any?>(n).apply { fill(Uninitialized) }
    val events = Channel<IndexedValue<T>>(n)
    val remaining = AtomicInteger(n)
    for (i in 0 until n) {
        launch {
            try {
                flows[i].collect { value -> events.send(IndexedValue(i, value)) }
            } finally {
                // The counter lets only the last finishing collector close the channel, including
                // when it ends by failure or cancellation.
                if (remaining.decrementAndGet() == 0) {
                    events.close()
                }
            }
        }
    }

    val flushed = ByteArray(n)
    var unvisitedCount = n
    var flushedRound: Byte = 1
    while (true) {
        var received = events.receiveCatching().getOrNull() ?: break
        while (true) {
            val i = received.index
            val wasUnvisited = latest[i] === Uninitialized
            latest[i] = received.value
            if (wasUnvisited) unvisitedCount -= 1

            // Draining stops at the first index seen twice in one round. For example, events 0, 1,
            // 0 are all stored, then transform runs once.
            if (flushed[i] != flushedRound) {
                flushed[i] = flushedRound
                received = events.tryReceive().getOrNull() ?: break
                continue
            }
            break
        }
        if (unvisitedCount == 0) {
            val overrides: Array<T>? = transform2()
            if (overrides == null) {
                transform(collector, latest as Array<Any?>)
            } else {
                (latest as Array<T>).copyInto(overrides)
                transform(collector, overrides as Array<Any?>)
            }
        }
        // Bumping the round marker makes all flushed marks stale without clearing the array.
        flushedRound = (flushedRound + 1).toByte()
    }
}
