package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Coroutine started undispatched in the caller's thread; callers below it save the thread context
 * they replaced, so it can be restored on this thread when they finish.
 */
abstract class UndispatchedBlockCoroutine : CoroutineStackFrame {
    private val threadStateToRecover = ThreadLocal<Pair<CoroutineContext, Any?>>()

    @Volatile
    private var threadLocalIsSet = false

    fun saveContext(context: CoroutineContext, oldValue: Any?) {
        threadLocalIsSet = true
        threadStateToRecover.set(context to oldValue)
    }

    /**
     * Drops the state saved on this thread. True when the caller must restore the context itself;
     * false when this coroutine already took the saved state back and restored it.
     */
    fun clearThreadContext(): Boolean {
        val isSafeToClear = threadLocalIsSet && threadStateToRecover.get() == null
        threadStateToRecover.remove()
        return !isSafeToClear
    }
}
