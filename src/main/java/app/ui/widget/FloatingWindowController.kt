// Shows and hides a window floating over the player inside its container.
package app.ui.widget

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.player.FloatingWindowCallback

class FloatingWindowController(val container: ViewGroup) {
    var callback: FloatingWindowCallback? = null
    var window: View? = null
        private set

    /**
     * False before attach too, since a null window never equals VISIBLE.
     */
    val isShowing: Boolean get() = window?.visibility == View.VISIBLE

    /** The window starts hidden. */
    fun attach(binding: ViewDataBinding) {
        val view = binding.root
        // A root that already has a parent is not re-added, since adding it would throw; it is
        // still hidden and kept.
        if (view.parent == null) {
            container.addView(view)
        }
        view.visibility = View.GONE
        window = view
    }

    fun show() {
        val view = window ?: return
        view.bringToFront()
        view.visibility = View.VISIBLE
        callback?.onShown()
    }

    fun hide() {
        val view = window ?: return
        // Repeated hide calls report onHidden only once, while show has no such check and calls
        // onShown on every call.
        if (view.visibility == View.GONE) return
        view.visibility = View.GONE
        callback?.onHidden()
    }
}
