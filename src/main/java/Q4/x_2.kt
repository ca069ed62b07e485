/*
 * One-argument function that switches on a: 0 safe-casts its input to CoroutineDispatcher, other
 * values to ExecutorCoroutineDispatcher, giving null on mismatch.
 */
package Q4

import kotlin.jvm.internal.Lambda

class x_2(@JvmField val a: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> p1 as? kotlinx.coroutines.CoroutineDispatcher
        else -> p1 as? kotlinx.coroutines.ExecutorCoroutineDispatcher
    }

    companion object {
        @JvmField
        val b = x_2(0)
    }
}
