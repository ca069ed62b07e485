/*
 * A suspend function object that, when invoked, emits its fixed index into the owning fragment's
 * indexFlow.
 */
package app.filter2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class IndexEmitter(
    private val owner: FilterTabPagerFragment,
    private val index: Int,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.indexFlow.emit(index)
    }
}
