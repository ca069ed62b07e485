// A player page's bottom sheet: shows, hides and expands it through its BottomSheetBehavior (none when
// the sheet is not in a CoordinatorLayout: then only its visibility changes) and tells the callbacks
// and the page of its states.
package app.player

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetHelper(private val onStateChanged: (BottomSheetState) -> Unit) {
    var sheet: View? = null
    var behavior: BottomSheetBehavior<View>? = null
    val callbacks = ArrayList<BottomSheetBehavior.BottomSheetCallback>()

    @Suppress("UNCHECKED_CAST")
    fun attach(view: View) {
        sheet = view
        behavior = (view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<View>
        // the sheet starts hidden: only show() brings it up
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = report(newState)
            override fun onSlide(bottomSheet: View, slideOffset: Float) = callbacks.forEach { it.onSlide(bottomSheet, slideOffset) }
        })
    }

    fun show() = setState(BottomSheetBehavior.STATE_EXPANDED)

    fun hide() = setState(BottomSheetBehavior.STATE_HIDDEN)

    fun setExpanded(expanded: Boolean) =
        setState(if (expanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED)

    fun setDraggable(draggable: Boolean) {
        behavior?.isDraggable = draggable
    }

    private fun setState(state: Int) {
        val sheetBehavior = behavior
        if (sheetBehavior != null) {
            // the behaviour's callback reports the state once it is reached
            sheetBehavior.state = state
            return
        }
        sheet?.visibility = if (state == BottomSheetBehavior.STATE_HIDDEN) View.GONE else View.VISIBLE
        report(state)
    }

    private fun report(newState: Int) {
        val view = sheet ?: return
        callbacks.forEach { it.onStateChanged(view, newState) }
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> onStateChanged(BottomSheetState.Expanded)
            BottomSheetBehavior.STATE_COLLAPSED -> onStateChanged(BottomSheetState.Collapsed)
            BottomSheetBehavior.STATE_HIDDEN -> onStateChanged(BottomSheetState.Hidden)
        }
    }
}
