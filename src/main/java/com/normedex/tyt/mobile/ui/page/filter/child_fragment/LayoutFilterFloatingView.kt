/*
 * Shows one of two columns of an inflated three-column layout to reflect an INCLUDED or EXCLUDED
 * filter state, and reports each change to a callback. A tap on the first column flips the state
 * through changeState, the only writer of state, which swaps the columns' visibility and then
 * invokes onStateChangeListener.
 */
package com.normedex.tyt.mobile.ui.page.filter.child_fragment

import callback.AdCallback

import app.databinding.AbstractThreeColumnBinding

import app.filter3.FilterMode
import app.filter3.FilterModeBase as FilterState

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.normedex.lib.utils.Log
import com.normedex.tyt.mobile.R

class LayoutFilterFloatingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    @JvmField val binding: AbstractThreeColumnBinding
    /**
     * Starts as INCLUDED without touching the views, so a first call of changeState(INCLUDED) is
     * ignored and the columns keep the visibility the layout file gives them.
     */
    var state: FilterState = FilterMode.INCLUDED
        private set
    var onStateChangeListener: AdCallback? = null


    init {
        // attachToRoot is true, so the inflated columns become children of this LinearLayout
        // itself.
        binding = DataBindingUtil.inflate<AbstractThreeColumnBinding>(LayoutInflater.from(context), R.layout.layout_filter_floating_view, this, true)

        // In the layout editor only the inflation runs; no transition duration, orientation or
        // click handling is set up.
        if (!isInEditMode) {
            binding.thirdColumn.layoutTransition?.setDuration(200)
            orientation = VERTICAL
            binding.firstColumn.setOnClickListener { if (state == FilterMode.INCLUDED) changeState(FilterMode.EXCLUDED) else changeState(FilterMode.INCLUDED) }
        }
    }

    fun changeState(newState: FilterState) {
        // Asking for the current state logs and returns early, so the listener is not called for a
        // repeat.
        if (state == newState) {
            Log.e("LayoutFilterFloatingView", "changeState ignore, from $state to $newState")
            return
        } else {
            Log.d("LayoutFilterFloatingView", "changeState from $state to $newState")
            state = newState
            // Any other FilterModeBase value is stored but leaves both columns' visibility
            // unchanged, and the listener still fires.
            when (newState) {
                FilterMode.INCLUDED -> {
                    binding.firstColumn.visibility = View.VISIBLE
                    binding.secondColumn.visibility = View.GONE
                }

                FilterMode.EXCLUDED -> {
                    binding.firstColumn.visibility = View.GONE
                    binding.secondColumn.visibility = View.VISIBLE
                }
            }
        }

        onStateChangeListener?.invoke(newState)
    }

    fun setText(text: String) {
        binding.titleView.text = text
    }

    fun setLayoutTransitionDuration(duration: Long) {
        binding.thirdColumn.layoutTransition?.setDuration(duration)
    }
}
