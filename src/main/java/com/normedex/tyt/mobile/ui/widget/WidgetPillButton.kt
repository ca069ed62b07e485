/*
 * Builds a button from six XML attribute values: a background, a footer text, a leading icon with
 * an optional progress bar, and a trailing icon. The constructor copies the attributes into
 * locals, inflates the layout, then applies them through the same public setters callers use
 * later. Outside the layout editor it enables change animations, routes taps on the trailing icon
 * and the right-hand text to PillButtonClickListener, and sets up the content outline either at
 * once or after the first layout pass.
 */
package com.normedex.tyt.mobile.ui.widget

import functions.Action2

import app.core.AttrIds

import app.databinding.AbstractLoadingItemBinding

import observers.PillLayoutListener

import app.ui.widget2.PillButtonClickListener
import app.ui.widget2.PillButtonOutlineProvider

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil

import com.normedex.tyt.mobile.R

/**
 * Custom UI Widget
 */
class WidgetPillButton(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: AbstractLoadingItemBinding

    @JvmField var rightIconClickListener: Action2? = null
    @JvmField var rightTextClickListener: Action2? = null


    init {
        // -1 marks a missing background attribute, and 0 marks a missing icon id, matching the
        // defaults passed to getResourceId below.
        var resId = -1
        var text = ""
        var leftIconResId = 0
        var leftProgressVisible = false
        var rightIconResId = 0
        var rightIconVisible = false

        if (context != null && attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, AttrIds.sliderAttrs)
            resId = ta.getResourceId(0, -1)
            text = ta.getString(5) ?: ""
            leftIconResId = ta.getResourceId(1, 0)
            leftProgressVisible = ta.getBoolean(2, false)
            rightIconResId = ta.getResourceId(3, 0)
            rightIconVisible = ta.getBoolean(4, false)
            ta.recycle()
        }

        binding = DataBindingUtil.inflate<AbstractLoadingItemBinding>(LayoutInflater.from(context), R.layout.widget_pill_button, this, true)
        // Only non-empty text and positive resource ids overwrite what the inflated layout already
        // shows.
        if (text.isNotEmpty()) setText(text)
        if (leftIconResId > 0) setLeftIconResId(leftIconResId)
        if (rightIconResId > 0) setRightIconResId(rightIconResId)
        // Visibility is always set, so the icons and the progress bar start GONE unless asked for.
        setLeftIconVisible(leftIconResId > 0)
        setLeftProgressBarVisible(leftProgressVisible)
        setRightIconVisible(rightIconVisible)
        // A positive id from the attribute wins; otherwise the filled default is applied, so the
        // layout's own background is replaced in both cases.
        if (resId > 0) setBackgroundResource(resId)
        else setBackgroundResource(R.drawable.bg_widget_pill_button_filled)


        /** 讓元件在編碼的時候不要報錯 */
        if (!isInEditMode) {
            // Enables the CHANGING type, which is off by default, so layout changes not caused by
            // adding or removing children, such as a longer text, are animated too.
            layoutTransition = LayoutTransition().apply {
                enableTransitionType(LayoutTransition.CHANGING)
            }

            // Makes the whole button clickable, apart from the two child listeners set just below.
            isClickable = true
            /** 右側 icon 與文字點擊 */
            binding.trailingIcon.setOnClickListener(PillButtonClickListener(this, 0))
            binding.titleView.setOnClickListener(PillButtonClickListener(this, 1))


            // During construction the view is normally not yet measured, so width and height are 0
            // and the outline setup goes to a global layout listener that runs after layout.
            if (width > 0 && height > 0) /** 設定膠囊型按鈕的陰影 */ {
                binding.contentLayout.outlineProvider = PillButtonOutlineProvider(this, 0)
            } else {
                viewTreeObserver.addOnGlobalLayoutListener(
                        PillLayoutListener(this, 3)
                )

            }
        }
    }

    /**
     * 設定文字
     */
    fun setText(text: String) {
        // Writes footerView, not titleView; the right-hand text goes through setRightText instead.
        binding.footerView.text = text
    }

    /**
     * 設定 Leading Icon
     */
    fun setLeftIconResId(@DrawableRes resId: Int) {
        binding.leadingIcon.setImageResource(resId)
    }

    /**
     * 顯示或隱藏 Leading Icon
     */
    fun setLeftIconVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden icon takes no space in the row.
        binding.leadingIcon.visibility = if (visible) VISIBLE else GONE
    }

    fun setLeftProgressBarVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * 設定 Trailing Icon
     */
    fun setRightIconResId(@DrawableRes resId: Int) {
        binding.trailingIcon.setImageResource(resId)
    }

    /**
     * 顯示或隱藏 Trailing Icon
     */
    fun setRightIconVisible(visible: Boolean) {
        binding.trailingIcon.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * 設定右側 text
     */
    fun setRightText(text: String) {
        binding.titleView.text = text
    }

    /**
     * 顯示或隱藏右側 text
     */
    fun setRightTextVisible(visible: Boolean) {
        binding.titleView.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * 設定副標題
     */
    fun setSubText(text: String) {
        binding.subtitleView.text = text
    }

    /**
     * 顯示或隱藏副標題
     */
    fun setSubTextVisible(visible: Boolean) {
        binding.subtitleView.visibility = if (visible) VISIBLE else GONE
    }
}
