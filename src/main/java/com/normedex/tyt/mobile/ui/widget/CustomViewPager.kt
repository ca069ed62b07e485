/*
 * Wraps ViewPager so touch handling can be refused, either through swipeable or when the pager is
 * empty at item 0, and logs every measure and layout pass.
 */
package com.normedex.tyt.mobile.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import com.normedex.lib.utils.Log

/**
 * A ViewPager whose swiping (interception and touch handling) can be switched off with swipeable.
 */
class CustomViewPager(context: Context, attributeSet: AttributeSet?) : ViewPager(context, attributeSet) {

    /**
     * Read on every touch event, so a change takes effect on the next gesture without any
     * relayout.
     */
    var swipeable = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (swipeable) {
            // With no child pages at item 0 there is nothing to drag, so the gesture is left to
            // other views instead of going through ViewPager's intercept logic.
            if (currentItem == 0 && childCount == 0) return false
            return super.onInterceptTouchEvent(ev)
        }

        return false
    }

    /**
     * Both the empty check and swipeable apply here, as in onInterceptTouchEvent.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!swipeable || (currentItem == 0 && childCount == 0)) {
            return false
        } else {
            super.onTouchEvent(ev)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Log.d("CustomViewPager", "onMeasure")
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        Log.d("CustomViewPager", "onLayout($changed, $l, $t, $r, $b)")
    }


}
