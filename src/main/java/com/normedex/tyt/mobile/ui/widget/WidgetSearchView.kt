/*
 * Wraps a search input with a clear button and wires focus, text, editor-action and clear-button
 * handlers to this view in the constructor, so they work as soon as it is inflated. hideKeyboard
 * closes the soft keyboard for the input's window, fetching the input method service on first use.
 */
package com.normedex.tyt.mobile.ui.widget

import app.databinding.SearchBarBaseBinding

import app.ui.widget2.SearchEditorActionListener
import app.ui.widget2.SearchTextWatcher

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.normedex.tyt.mobile.R

class WidgetSearchView : ConstraintLayout {

    @JvmField val binding: SearchBarBaseBinding
    /**
     * Looked up lazily in hideKeyboard and kept for later calls.
     */
    private var inputMethodManager: InputMethodManager? = null
    @JvmField var queryTextListener: SearchView.OnQueryTextListener? = null
    var focusChangeListener: View.OnFocusChangeListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate<SearchBarBaseBinding>(LayoutInflater.from(context), R.layout.widget_search_view, this, true)
        binding.searchInput.onFocusChangeListener = com.google.android.material.datepicker.c_2(this, 2)
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this))
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.clearButton.setOnClickListener(androidx.mediarouter.app.a(this, 25))
    }

    fun setSearchText(text: String) {
        // EditText.setText notifies attached TextWatchers, so this also reaches the
        // SearchTextWatcher added in the constructor.
        binding.searchInput.setText(text)
    }

    fun hideKeyboard() {
        if (inputMethodManager == null) inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(binding.searchInput.windowToken, 0)
    }

    companion object {
        const val defaultValue = 0
    }
}
