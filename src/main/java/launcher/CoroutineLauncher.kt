package launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Static entry points to the kotlinx.coroutines builders, in the argument order the app's
 * compiled-style callers use.
 */
object CoroutineLauncher {
    /**
     * scope.launch with a defaults mask as compiled callers pass it: bit 1 set means no context
     * was given (EmptyCoroutineContext), bit 2 set means no start mode was given (DEFAULT).
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block,
    )

    /** Runs action in the given context (usually a dispatcher) and returns its result. */
    @JvmStatic
    suspend fun <T> runOn(action: suspend CoroutineScope.() -> T, dispatcher: CoroutineContext): T =
        withContext(dispatcher, action)

    /**
     * runOn for callers that are not suspend functions but hold the caller's continuation: returns
     * the result, or COROUTINE_SUSPENDED when it will be delivered to continuation later.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> runIn(action: suspend CoroutineScope.() -> T, dispatcher: CoroutineContext, continuation: Continuation<T>): Any? {
        val call: suspend () -> T = { withContext(dispatcher, action) }
        return (call as Function1<Continuation<T>, Any?>).invoke(continuation)
    }
}
