/*
 * Continuation that stores the resumed result in a_2, sets the sign bit of b, passes itself to
 * r_2.b and reports suspension.
 */
package Q4

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class K_2(completion: Continuation<Any?>?) : u3.c_2(completion) {
    @JvmField
    var a_2: Any? = null

    @JvmField
    var b = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.a_2 = result
        b = b or Int.MIN_VALUE
        kotlin.jvm.internal.r_2.b(this)
        return COROUTINE_SUSPENDED
    }
}
