/*
 * Wraps a no-argument callback and casts its result by index. Indexes 0 to 19 yield a
 * ViewModelStoreOwner, and any other index yields a list, or an empty list when the callback
 * throws SSLPeerUnverifiedException.
 */
package app.debug

import androidx.lifecycle.ViewModelStoreOwner

import javax.net.ssl.SSLPeerUnverifiedException

class ViewModelOwnerProvider(
    private val index: Int,
    private val callback: () -> Any?
) : () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            in 0..19 -> callback() as ViewModelStoreOwner?
            else -> {
                try {
                    callback() as List<*>?
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }
        }
    }
}
