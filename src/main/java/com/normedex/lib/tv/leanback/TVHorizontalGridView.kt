/*
 * Extends leanback's HorizontalGridView with key and focus handling for TV rows. dispatchKeyEvent
 * can throttle left and right key presses. focusSearch decides what happens at a row's edge: it
 * may return null, scroll a multi-row grid, keep focus on a view inside this grid, or fall back to
 * the nextUp, nextDown, nextLeft and nextRight views that callers set. The upRowGrid and
 * downRowGrid setters move this grid's two focus listeners between neighbouring grids. numRows is
 * copied in setNumRows because focusSearch reads it.
 */
package com.normedex.lib.tv.leanback

import app.tv.grid.FocusLinkListener
import app.tv.grid.NextDownFocusListener
import app.tv.grid.NextUpFocusListener

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView

import com.normedex.lib.tv.R

open class TVHorizontalGridView(context: Context?, attrs: AttributeSet?) : HorizontalGridView(context, attrs) {

    /**
     * Time of the last left or right key-down let through while throttling is on; only
     * dispatchKeyEvent updates it.
     */
    var lastKeyTime = 0L
        private set

    var slowDownEnabled = false
        private set

    /**
     * Holds the view passed into the latest focusSearch call, set before the search runs.
     */
    var lastedFocusView : View? = null
    private var numRows = 1

    /**
     * When true, focusSearch skips its row-edge handling, and the result goes through the ancestor
     * check and the next*View fallbacks instead.
     */
    var blockEnd = false

    /**
     * focusSearch returns these four views, one per direction, when its result is not inside this
     * grid. Left and right are used only when selectedPosition is not between 1 and the adapter's
     * last index.
     */
    var nextUpView : View? = null

    var nextDownView : View? = null

    var nextLeftView : View? = null

    var nextRightView : View? = null

    /**
     * Created with this grid, and registered on neighbouring grids by the upRowGrid and
     * downRowGrid setters below.
     */
    @JvmField val upRowListener = NextUpFocusListener(this)
    @JvmField val downRowListener = NextDownFocusListener(this)

    init{
        val itemSelectListener = FocusLinkListener(this)
        setEnableSlowDown(false)

        setHasFixedSize(true)
        setItemViewCacheSize(7)
        context?.let {
            // Padding set in XML is kept if positive; otherwise dimension resources give the start
            // and end padding, and top and bottom are left unchanged.
            val paddingStart =
                if (paddingStart > 0) paddingStart
                else resources.getDimensionPixelOffset(R.dimen.tv_grid_padding_start)
            val paddingEnd = if (paddingEnd > 0)
                paddingEnd
            else
                resources.getDimensionPixelOffset(R.dimen.tv_grid_padding_start_first)
            setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
            horizontalSpacing = resources.getDimensionPixelSize(R.dimen.row_width_margin)
            Log.w("TVHorizontalGridView", " isInTouchMode = ${isInTouchMode}")
            try {
                descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            } catch (e: Exception) {
            }
        }
    }

    final override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event == null) {
            return super.dispatchKeyEvent(event)
        }
        // While slow-down is on, left/right presses closer than 166 ms are swallowed
        if (slowDownEnabled) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                val keyCode = event.keyCode
                if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // Example: with lastKeyTime at 1000 ms, a press at 1100 ms is consumed (100 <
                    // 166) and lastKeyTime is not changed; a press at 1170 ms passes and sets
                    // lastKeyTime to about 1170.
                    if (System.currentTimeMillis() - lastKeyTime < 166) {
                        return true
                    }
                    lastKeyTime = System.currentTimeMillis()
                }
            }
        }

        return super.dispatchKeyEvent(event)
    }

    /**
     * Enabled turns on the key throttle. (The smooth-scroll behaviours, DecelerateScrollBehavior and
     * SlowScrollBehavior, need leanback's SmoothScrollByBehavior API, which the served leanback 1.0.0 lacks.)
     */
    fun setEnableSlowDown(enabled: Boolean) {
        slowDownEnabled = enabled
    }

    final override fun focusSearch(focused: View?, direction: Int): View? {
        lastedFocusView = focused
        var rtnVal = super.focusSearch(focused, direction)
        // Focus did not move left/right while idle: the row's edge was reached
        if (this.scrollState == RecyclerView.SCROLL_STATE_IDLE
            && focused != null
            && focused == rtnVal
            && (direction == View.FOCUS_RIGHT || direction == View.FOCUS_LEFT)
        ) {
            // t is the last adapter index, or 0 with no adapter; for example, 10 items give t = 9.
            val t = adapter?.let {
                it.itemCount - 1
            } ?: 0
            Log.d(
                TAG, " focusSearch focused Limit, isBlockEnd = $blockEnd, direction = ${direction}," +
                        "rtnVal = $rtnVal, t = $t"
            )

            if (!blockEnd) {
                // This holds only when t <= 0, that is, when the row has at most one item; the
                // search then finds nothing.
                if (selectedPosition == 0 && selectedPosition >= t) {
                    return null
                }
                try {
                    // With more than one row and not at the last item, the grid scrolls to
                    // selectedPosition % numRows + 1, while focus stays where it is. For example,
                    // numRows 2 and selectedPosition 5 give position 2.
                    if (numRows > 1 && selectedPosition < t) {
                        scrollToPosition(selectedPosition % numRows + 1)
                        return rtnVal
                    }
                } catch (e: Exception) {
                }
                Log.e(
                    TAG,
                    "focusSearch focused Limit" +
                            " selectedPosition = $selectedPosition, " +
                            "rtnVal = $rtnVal, t = $t"
                )
                // Every other edge case keeps focus on the current view, because rtnVal equals
                // focused here.
                return rtnVal
            }
        }
        if( rtnVal != null ) {
            // Walks up the parents of the found view. If this grid is an ancestor, the result is
            // kept instead of the next*View fallbacks.
            var p = rtnVal.parent
            while(p != null) {
                if (p == this) {
                    Log.e(TAG, " return rtnVal")
                    // If the found view already has focus while the grid is still settling and the
                    // move is vertical, the scroll state is forced to idle and the search is run
                    // again with focusSearch(direction).
                    if(rtnVal == findFocus() &&
                        scrollState == SCROLL_STATE_SETTLING &&
                        (direction == View.FOCUS_UP || direction == View.FOCUS_DOWN)
                    ) {
                        onScrollStateChanged(SCROLL_STATE_IDLE)
                        rtnVal = focusSearch(direction)
                    }
                    return rtnVal
                }
                p = p.parent
                Log.e(TAG, " asign parent")
            }
            // Reached when no ancestor of the found view is this grid.
            Log.e(TAG, " break")
        }

        return when(direction) {
            View.FOCUS_UP -> nextUpView ?: rtnVal
            View.FOCUS_DOWN -> nextDownView ?: rtnVal
            View.FOCUS_LEFT -> {
                // Between the first and last item, a sideways move that would leave the grid is
                // refused by returning the current view.
                if(selectedPosition > 0 && selectedPosition < (adapter?.itemCount ?: 0)) {
                    return focused
                }
                nextLeftView ?: rtnVal
            }
            View.FOCUS_RIGHT -> {
                if(selectedPosition > 0 && selectedPosition < (adapter?.itemCount ?: 0)) {
                    return focused
                }
                nextRightView ?: rtnVal
            }
            else -> rtnVal
        }
    }

    final override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    final override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        Log.i(TAG, " requestChildFocus child = ${child}, focused = ${focused}")
    }

    final override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return super.requestFocus(direction, previouslyFocusedRect)
    }

    override fun setFocusedByDefault(focusedByDefault: Boolean) {
        Log.i(TAG, "setFocusedByDefault(${focusedByDefault})")
        super.setFocusedByDefault(focusedByDefault)
    }

    override fun setNumRows(numRows: Int) {
        super.setNumRows(numRows)
        this.numRows = numRows
    }

    /**
     * The setter unregisters upRowListener from the previous grid before registering it on the new
     * one, so only the current grid notifies it; setting null just unregisters it.
     */
    var upRowGrid : TVHorizontalGridView? = null
        set(value) {
            field?.removeOnChildViewHolderSelectedListener(upRowListener)
            field = value
            field?.addOnChildViewHolderSelectedListener(upRowListener)
        }
    /**
     * Same swap as upRowGrid, but for downRowListener.
     */
    var downRowGrid : TVHorizontalGridView? = null
        set(value) {
            field?.removeOnChildViewHolderSelectedListener(downRowListener)
            field = value
            field?.addOnChildViewHolderSelectedListener(downRowListener)
        }

    companion object {
        private const val TAG = "TVHorizontalGridView"
    }

}
