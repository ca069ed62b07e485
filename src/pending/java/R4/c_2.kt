/*
 * Callback taking a Throwable it ignores and acting by a: 0 calls removeCallbacks with c on b's a,
 * 1 calls e(c) on b, others run c's c() while locked on b.
 */
package R4

import kotlin.jvm.internal.Lambda

class c_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        when (a) {
            0 -> (b as d_2).a.removeCallbacks(c as Runnable)
            1 -> (b as X4.d_2).e(c)
            else -> synchronized(b as k5.i_2) {
                (c as B2.e_2).c()
            }
        }
    }
}
