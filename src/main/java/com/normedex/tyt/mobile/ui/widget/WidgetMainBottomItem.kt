/*
 * Inflates an icon-and-title item, fills it from two XML attribute values, and on tablets turns
 * the icon layout horizontal so icon and title sit side by side.
 */
package com.normedex.tyt.mobile.ui.widget

import app.core.AttrIds

import app.databinding.ImageTextItemBinding

import app.util.isTablet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import com.normedex.tyt.mobile.R

class WidgetMainBottomItem(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        var iconRes = 0
        var text = ""

        // Without attributes, text stays empty and iconRes stays 0, and the guards below then
        // leave the layout's own title and image in place.
        if (context != null && attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, AttrIds.progressBarAttrs)
            text = ta.getString(1) ?: ""
            iconRes = ta.getResourceId(0, 0)
            // recycle runs once both values are copied out; the TypedArray must not be read after
            // this.
            ta.recycle()
        }

        val binding = DataBindingUtil.inflate<ImageTextItemBinding>(LayoutInflater.from(context), R.layout.widget_main_bottom_item, this, true)
        if (text.isNotEmpty()) binding.titleView.text = text
        if (iconRes > 0) binding.imageView.setImageResource(iconRes)

        if (context != null && isTablet(context)) {
            binding.iconLayout.orientation = HORIZONTAL
        }
    }
}
