package app.coroutine

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * Fold steps over a coroutine context's elements.
 */
@OptIn(ExperimentalCoroutinesApi::class)
object CombinedOperator {
    /** True once any element seen so far is a copyable thread-context element. */
    @JvmField
    val AND_INSTANCE: (Boolean, CoroutineContext.Element) -> Boolean =
        { result, element -> result || element is CopyableThreadContextElement<*> }
}
