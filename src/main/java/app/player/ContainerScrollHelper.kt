// Expands and collapses a player page's scroll container (the ScrollTarget it is attached to):
// expanded, the container shows.
package app.player

import android.view.View

class ContainerScrollHelper {
    private var target: ScrollTarget? = null

    fun attachTo(target: ScrollTarget) {
        this.target = target
    }

    fun isExpanded(): Boolean = target?.view?.visibility == View.VISIBLE

    fun expand() {
        target?.view?.visibility = View.VISIBLE
    }

    fun collapse() {
        target?.view?.visibility = View.GONE
    }

    fun clear() {
        target = null
    }
}
