/*
 * Builds a row with a main text, an optional right subtitle, an optional right icon, a switch and
 * an optional bottom text, configured from seven XML attribute values and later through setters.
 * Each optional part is shown only when its attribute is present. setOnClickListener also installs
 * a handler on the icon, and the switch gets a change listener built around this view.
 */
package com.normedex.tyt.mobile.ui.widget

import callback.AdCallback

import app.core.AttrIds

import app.databinding.SettingsItemBinding2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.normedex.tyt.mobile.R

class WidgetPlayerMenuItem : ConstraintLayout {

    private val binding: SettingsItemBinding2
    var onSwitchIconChangeListener: AdCallback? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // binding is a val assigned first, because every later step writes through it.
        binding = DataBindingUtil.inflate<SettingsItemBinding2>(LayoutInflater.from(context), R.layout.widget_player_menu_item, this, true)

        var title = ""
        var rightSubText = ""
        var rightIcon = 0
        var switchIconChecked = false
        var bottomText = ""
        var padding = -1
        var gravity = -1
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, AttrIds.tagLayoutAttrs)
            title = ta.getString(6) ?: ""
            rightSubText = ta.getString(4) ?: ""
            rightIcon = ta.getResourceId(2, 0)
            switchIconChecked = ta.getBoolean(5, false)
            bottomText = ta.getString(1) ?: ""
            // getLayoutDimension returns pixels, or -1 when absent; only a positive value pads the
            // icon, equally on all four sides.
            padding = ta.getLayoutDimension(3, -1)
            gravity = ta.getInt(0, -1)
            ta.recycle()
        }

        // The main text is always written, so a missing attribute leaves it as an empty string.
        binding.detail.text = title
        if (padding > 0) binding.icon.setPadding(padding, padding, padding, padding)
        if (rightSubText.isNotEmpty()) {
            binding.subtitle.text = rightSubText
            binding.subtitle.visibility = VISIBLE
        }
        if (gravity > 0) binding.detail.gravity = gravity
        if (rightIcon > 0) {
            binding.icon.setImageResource(rightIcon)
            binding.icon.visibility = VISIBLE
        }
        // This flag only controls whether the switch is shown; its checked state is set only
        // through setSwitchIconChecked.
        if (switchIconChecked) binding.switchView.visibility = VISIBLE
        binding.switchView.setOnCheckedChangeListener(com.google.android.material.chip.a(this, 1))
        if (bottomText.isNotEmpty()) {
            binding.title.text = bottomText
            binding.title.visibility = VISIBLE
        }
    }

    fun setText(text: String) {
        binding.detail.text = text
    }

    fun setBottomText(text: String) {
        binding.title.text = text
        binding.title.visibility = VISIBLE
    }

    fun setGravity(gravity: Int) {
        binding.detail.gravity = gravity
    }

    /**
     * The icon gets its own handler built from the same listener and this view, so each call
     * replaces both; even a null listener leaves the icon with a handler.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(listener)
        binding.icon.setOnClickListener(com.google.android.material.snackbar.a(listener, this))
    }

    fun setRightSubText(text: String) {
        binding.subtitle.text = text
        binding.subtitle.visibility = VISIBLE
    }

    /**
     * Unlike the constructor path, this does not change the icon's visibility, so an icon that is
     * not visible stays that way.
     */
    fun setRightIconResId(resId: Int) {
        binding.icon.setImageResource(resId)
    }

    fun setSwitchIconVisible(isVisible: Boolean) {
        binding.switchView.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setSwitchIconChecked(isChecked: Boolean) {
        binding.switchView.isChecked = isChecked
    }

    fun setRippleLayerVisible(isVisible: Boolean) {
        binding.divider.visibility = if (isVisible) VISIBLE else GONE
    }

    companion object {
        private const val defaultValue = 0
    }
}
