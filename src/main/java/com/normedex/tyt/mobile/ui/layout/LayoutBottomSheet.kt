/*
 * Inflates a bottom-sheet frame with a title, a close icon, an empty view and a content container,
 * and hosts one caller-supplied content view at a time. The close icon's click reads
 * onCloseListener only when tapped, so a listener set after construction still takes effect.
 */
package com.normedex.tyt.mobile.ui.layout

import com.normedex.tyt.mobile.R
import app.databinding.LayoutBaseBinding
import app.util.removeFromParent
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

class LayoutBottomSheet @JvmOverloads
constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = DataBindingUtil
        .inflate<LayoutBaseBinding>(LayoutInflater.from(context), R.layout.layout_bottom_sheet, this, true)
        .also { binding -> binding.icon.setOnClickListener { onCloseListener?.invoke() } }

    private var onCloseListener: (() -> Unit)? = null

    fun setContentView(view: View) {
        // A view already in the container is left alone. Otherwise it is detached from its old
        // parent first, because addView throws if the view still has one.
        view.takeUnless { binding.container.indexOfChild(view) >= 0 }?.run {
            removeFromParent(view)

            binding.container.run {
                // Any earlier content view is dropped, so the container holds only the view passed
                // last.
                removeAllViews()
                // Zero width and height with all four edges tied to the parent mean
                // match-constraints, so the view stretches to fill the container.
                addView(view, LayoutParams(0, 0).apply {
                    leftToLeft = LayoutParams.PARENT_ID
                    rightToRight = LayoutParams.PARENT_ID
                    topToTop = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.PARENT_ID
                })
            }
        }
    }

    fun setEmptyViewVisible(visible: Boolean) {
        binding.emptyView.contentLayout.isVisible = visible
    }

    fun setOnCloseListener(listener: (() -> Unit)?) {
        onCloseListener = listener
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }
}
