package coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Context element marking that an undispatched coroutine may wait up the caller chain to get its
 * thread context back.
 */
object ResumeMarker : CoroutineContext.Element, CoroutineContext.Key<ResumeMarker> {
    override val key: CoroutineContext.Key<*>
        get() = this
}
