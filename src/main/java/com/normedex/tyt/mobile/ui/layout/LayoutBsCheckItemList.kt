/*
 * Builds a vertical list of selectable text rows, one per CheckItem, followed by a fixed cancel
 * row. Taps on each row go to a BsCheckItemClickListener that holds this layout and a mode. No
 * rows exist until setDataList runs, and onItemClickListener is a public field that its setter
 * also writes.
 */
package com.normedex.tyt.mobile.ui.layout

import com.normedex.tyt.mobile.R
import app.layout.filter.BsCheckItemClickListener
import app.layout.filter.CheckItem
import app.databinding.LinearBaseBinding
import app.databinding.TitleBinding
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LayoutBsCheckItemList
constructor(context: Context, attributeSet: AttributeSet?)
    : LinearLayout(context, attributeSet, 0) {

    @JvmField val binding: LinearBaseBinding = DataBindingUtil
        .inflate(LayoutInflater.from(context), R.layout.layout_bs_check_item_list, this, true)

    @JvmField var onItemClickListener: ((CheckItem?, BottomSheetDialogFragment?) -> Unit)? = null
    private val dataList = ArrayList<CheckItem>()

    fun setDataList(checkItemList: ArrayList<CheckItem>) {
        // Each call rebuilds every row, so repeated calls replace rows rather than append them; an
        // empty list leaves only the cancel row.
        binding.linearLayout.removeAllViews()


        val height = resources.getDimensionPixelOffset(R.dimen.select_height)

        checkItemList.forEach { checkItem ->

            val titleBinding = DataBindingUtil.inflate<TitleBinding>(LayoutInflater.from(context), R.layout.widget_check_item, null, false)
            titleBinding.titleView.text = checkItem.text
            // Rows are inflated without a parent, and their MATCH_PARENT width and select_height
            // height come from these params at addView.
            val params = LayoutParams(LayoutParams.MATCH_PARENT, height)

            binding.linearLayout.addView(titleBinding.root, params)
            titleBinding.root.isSelected = checkItem.isSelected
            // The row's tag carries its CheckItem, and its selected state copies
            // checkItem.isSelected at build time.
            titleBinding.root.tag = checkItem
            titleBinding.root.setOnClickListener(BsCheckItemClickListener(this, 0))

        }

        //取消
        val params = LayoutParams(LayoutParams.MATCH_PARENT, height)
        val cancelBinding = DataBindingUtil.inflate<TitleBinding>(LayoutInflater.from(context), R.layout.widget_check_item, null, false)
        cancelBinding.titleView.apply {
            text = "取消"
            gravity = Gravity.CENTER
        }
        // The cancel row has no tag and no selected state; it differs from item rows only by using
        // listener mode 1 instead of 0.
        cancelBinding.root.setOnClickListener(BsCheckItemClickListener(this, 1))
        binding.linearLayout.addView(cancelBinding.root, params)

    }


    fun setOnItemClickListener(listener: ((CheckItem?, BottomSheetDialogFragment?) -> Unit)?) {
        onItemClickListener = listener
    }

}
