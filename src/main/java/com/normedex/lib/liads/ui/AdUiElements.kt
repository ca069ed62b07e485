/*
 * Exposes the views of an ad overlay, so callers can read its labels, set the countdown text and
 * visibility, and clear its text.
 */
package com.normedex.lib.liads.ui

import android.view.View
import android.widget.TextView

interface AdUiElements {
    fun getRootView(): View?
    fun cleanText()
    fun getAdSignTextView(): TextView?
    fun getSkipTextView(): TextView?
    fun setCountDownViewVisible(visible: Boolean)
    fun setCountDownText(text: String?)
    fun getMoreTextView(): TextView?
}
