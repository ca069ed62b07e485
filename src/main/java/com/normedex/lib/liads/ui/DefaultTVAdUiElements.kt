/*
 * Implements AdUiElements by inflating the ad_ui_elements layout once, on first use, and looking
 * up each child view by id the first time it is asked for. Every view getter goes through the lazy
 * inflatedView, so with a null context every getter returns null and every setter does nothing.
 * This layout supplies no skip view, so getSkipTextView always returns null.
 */
package com.normedex.lib.liads.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.normedex.lib.liads.R
import com.normedex.lib.utils.Log

class DefaultTVAdUiElements(context: Context?) : AdUiElements {

    // Inflated on first access; stays null without a context
    private val inflatedView: View? by lazy {
        context?.let {
            Log.d(TAG, "start inflate R.layout.ad_ui_elements = ${R.layout.ad_ui_elements}")
            View.inflate(it, R.layout.ad_ui_elements, null)
        }
    }

    /**
     * The cache is filled only when findViewById finds the view; a null result is looked up again
     * on the next access.
     */
    private var _mAdSignTextView: TextView? = null
    private val mAdSignTextView: TextView?
        get() {
            if (_mAdSignTextView == null) {
                _mAdSignTextView = inflatedView?.findViewById(R.id.txt_ad_sign)
            }
            return _mAdSignTextView
        }

    private var _mCountDownTextView: TextView? = null
    private val mCountDownTextView: TextView?
        get() {
            if (_mCountDownTextView == null) {
                _mCountDownTextView = inflatedView?.findViewById(R.id.txt_count_down)
            }
            return _mCountDownTextView
        }

    private var _mCountDownViewContainer: ViewGroup? = null
    private val mCountDownViewContainer: ViewGroup?
        get() {
            if (_mCountDownViewContainer == null) {
                _mCountDownViewContainer = inflatedView?.findViewById(R.id.count_down_view_layout)
            }
            return _mCountDownViewContainer
        }

    private var _mMoreTextView: TextView? = null
    private val mMoreTextView: TextView?
        get() {
            if (_mMoreTextView == null) {
                _mMoreTextView = inflatedView?.findViewById(R.id.more_txt)
            }
            return _mMoreTextView
        }

    override fun getRootView(): View? {
        return inflatedView
    }

    override fun cleanText() {
        // Clears only the countdown and more labels; the ad sign text is left as it is.
        mCountDownTextView?.text = ""
        mMoreTextView?.text = ""
    }

    override fun getAdSignTextView(): TextView? {
        return mAdSignTextView
    }

    override fun getSkipTextView(): TextView? {
        return null
    }

    override fun setCountDownViewVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden countdown container takes no layout space.
        mCountDownViewContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setCountDownText(text: String?) {
        mCountDownTextView?.text = text
    }

    override fun getMoreTextView(): TextView? {
        return mMoreTextView
    }

    companion object {
        const val TAG = "DefaultTVAdUiElements"
    }

}
