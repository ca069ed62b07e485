/*
 * Two pill buttons, each with a MenuItemState, TopicState or PillIdle state held in its tag.
 * onMenuClick reads the clicked view's tag and passes non-idle states to setState. setState stores
 * the state, then sends a MenuItemState to onTopicClickListener and a TopicState to
 * onTopicSectionClickListener. getCurrentMenuItem works out the current menu item from the stored
 * state.
 */
package com.normedex.tyt.mobile.ui.layout

import callback.AdCallback
import app.databinding.PillMenusBinding
import app.layout.filter.PillMenuClickListener
import app.menu.model.TytMobileMenuItem
import pill.MenuItemState
import pill.PillIdle
import pill.PillMenuState
import pill.TopicState
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.normedex.tyt.mobile.R

class LayoutPillMenus(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * Starts idle, so getCurrentMenuItem returns null until a state is set.
     */
    @JvmField var state: PillMenuState = PillIdle
    @JvmField
    var onTopicClickListener: AdCallback? = null
    @JvmField
    var onTopicSectionClickListener: AdCallback? = null

    init {
        DataBindingUtil.inflate<PillMenusBinding>(LayoutInflater.from(context), R.layout.layout_pill_menus, this, true).apply {
            firstButton.setOnClickListener(PillMenuClickListener(this@LayoutPillMenus, 0))
            secondButton.setOnClickListener(PillMenuClickListener(this@LayoutPillMenus, 1))
        }
    }

    // menu click event
    fun onMenuClick(view: View) {
        (view.tag as? PillMenuState)?.let {
            when(it) {
                PillIdle -> {}
                is MenuItemState -> { setState(it) }
                is TopicState -> { setState(it) }
            }
        }
    }

    /**
     * Calling setState(PillIdle) directly does store the idle state, but it notifies no listener.
     */
    fun setState(state: PillMenuState) {
        this.state = state
        when(state) {
            PillIdle -> return
            is MenuItemState -> { onTopicClickListener?.invoke(state) }
            is TopicState -> { onTopicSectionClickListener?.invoke(state) }
        }
    }

    // listener
    fun setOnTopicSectionClickListener(listener: AdCallback) {
        onTopicSectionClickListener = listener
    }

    fun setOnTopicSectionCancelListener(listener: AdCallback) {
    }

    fun setOnTopicClickListener(listener: AdCallback) {
        onTopicClickListener = listener
    }

    /**
     * A MenuItemState gives its data and a TopicState gives the menu item it carries.
     */
    fun getCurrentMenuItem(): TytMobileMenuItem? {
        return when(val value = state) {
            PillIdle -> null
            is MenuItemState -> value.data
            is TopicState -> value.menuItem
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
