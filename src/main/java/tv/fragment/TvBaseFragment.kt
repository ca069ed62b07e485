package tv.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val TAG = "TvBaseFragment"

open class TvBaseFragment : Fragment() {

    var viewCreated: Boolean = false // 是否在View创建后
    var viewCreatedCallback: (() -> Unit)? = null // View创建后的回调

    fun requestLastFocus() {
        Log.d(TAG, " requestLastFocus null, isOnViewCreated() = $viewCreated")
        view?.requestFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        val context = requireActivity()
        Log.e(TAG, "onDestroy() ($this), $context")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireActivity()
        Log.i(TAG, "onViewCreated() $this, $context, savedInstanceState = $savedInstanceState")
        // Set before the callback runs so the callback already sees viewCreated as true.
        viewCreated = true
        viewCreatedCallback?.invoke()
    }

    /**
     * Runs block each time the view lifecycle reaches minActiveState and cancels it when it drops below;
     * call only while a view exists, since viewLifecycleOwner throws otherwise.
     */
    fun repeatOnLifecycle(minActiveState: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(minActiveState, block)
        }
    }

    /** repeatOnLifecycle under the name the page fragments call it by. */
    fun launchOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) = repeatOnLifecycle(state, block)

}
