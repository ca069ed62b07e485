/*
 * Two-argument function that switches on a: 0 adds an element to a coroutine context, and any
 * other value returns the first argument cast to Boolean.
 */
package Q4

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

class w_2(@JvmField val a: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (a) {
        0 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        else -> p1 as Boolean
    }

    companion object {
        @JvmField
        val b = w_2(0)

        @JvmField
        val c = w_2(1)
    }
}
