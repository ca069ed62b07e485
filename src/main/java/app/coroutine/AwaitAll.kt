package app.coroutine

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/*
 * The pieces of awaitAll (app.util.CommonUtils): the deferreds awaited with the count of those not
 * completed yet, one completion handler per deferred, and the disposer that removes the handlers.
 */

/** A deferred awaited by awaitAll. */
typealias ChannelViewModelFactory = Deferred<Any?>

/** The deferreds awaited together and how many of them have not completed yet. */
class AwaitAllState(val deferreds: Array<ChannelViewModelFactory>) {
    val notCompletedCount = AtomicInteger(deferreds.size)
}

/**
 * Completion handler of one deferred: a failure resumes the waiter with the exception and removes
 * the other handlers; the last success resumes it with every result, in the deferreds' order.
 */
class AwaitAllHandler(
    private val state: AwaitAllState,
    private val continuation: CancellableContinuation<Any?>,
) : (Throwable?) -> Unit {
    var handle: DisposableHandle? = null

    @Volatile
    @JvmField
    var disposer: DisposeOnCancel? = null

    @OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            val token = continuation.tryResumeWithException(cause)
            if (token != null) {
                continuation.completeResume(token)
                disposer?.disposeAll()
            }
        } else if (state.notCompletedCount.decrementAndGet() == 0) {
            continuation.resumeWith(Result.success(state.deferreds.map { it.getCompleted() }))
        }
    }

    companion object {
        @JvmField
        val DISPOSER: AtomicReferenceFieldUpdater<AwaitAllHandler, DisposeOnCancel> =
            AtomicReferenceFieldUpdater.newUpdater(AwaitAllHandler::class.java, DisposeOnCancel::class.java, "disposer")
    }
}

/** Removes every handler from its deferred; run when the waiter is cancelled or one deferred fails. */
class DisposeOnCancel(private val nodes: Array<AwaitAllHandler?>) : (Throwable?) -> Unit {
    fun disposeAll() {
        for (node in nodes) {
            node?.handle?.dispose()
        }
    }

    override fun invoke(cause: Throwable?) = disposeAll()
}
