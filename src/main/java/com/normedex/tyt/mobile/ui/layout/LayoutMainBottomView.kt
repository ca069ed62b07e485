/*
 * Bottom navigation bar with three items, where item2 starts selected. Each item gets a
 * MainBottomClickListener tagged with its own index: item2 gets 0, item1 gets 1 and item3 gets 2.
 * setSelected maps a ContentKind to exactly one selected item. onItemClickListener is only stored
 * here.
 */
package com.normedex.tyt.mobile.ui.layout

import androidx.databinding.DataBindingUtil
import com.normedex.tyt.mobile.R
import callback.AdCallback
import api.factory.DialogTouchListener
import app.databinding.BottomNavBinding
import app.layout.filter.ContentKind
import app.layout.filter.MainBottomClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class LayoutMainBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    @JvmField
    var onItemClickListener: AdCallback? = null
    @JvmField val binding: BottomNavBinding = DataBindingUtil.inflate<BottomNavBinding>(LayoutInflater.from(context), R.layout.layout_main_bottom_view, this, true).apply {
        item2.isSelected = true
        // The indices follow this list, not the item names, so item2 is 0 and item1 is 1.
        item2.setOnClickListener(MainBottomClickListener(this@LayoutMainBottomView, 0))
        item1.setOnClickListener(MainBottomClickListener(this@LayoutMainBottomView, 1))
        item3.setOnClickListener(MainBottomClickListener(this@LayoutMainBottomView, 2))
        // action
        container.setOnTouchListener(DialogTouchListener(2))
    }

    /**
     * CHANNEL_WATCH selects item1, TOPIC selects item2 and PERSON selects item3; in each branch
     * the other two items are cleared.
     */
    fun setSelected(selection: ContentKind) {
        when(selection) {
            ContentKind.CHANNEL_WATCH -> {
                binding.item2.isSelected = false
                binding.item1.isSelected = true
                binding.item3.isSelected = false
            }
            ContentKind.TOPIC -> {
                binding.item2.isSelected = true
                binding.item1.isSelected = false
                binding.item3.isSelected = false
            }
            ContentKind.PERSON -> {
                binding.item2.isSelected = false
                binding.item1.isSelected = false
                binding.item3.isSelected = true
            }
        }
    }

    fun setOnItemClickListener(listener: AdCallback) {
        onItemClickListener = listener
    }

    companion object {
        const val DEFAULT_SELECTION = 0
    }
}
