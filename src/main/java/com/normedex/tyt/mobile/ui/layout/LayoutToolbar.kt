/*
 * Builds a toolbar with centre, left and right titles, a logo, back, search, library and edit
 * icons, and a cast button. The init block reads XML attributes to set the first text and which
 * icons show, then gives each clickable view a ToolbarClickListener with its own index. Setters
 * change text and visibility later, and public listener fields hold the callbacks that outside
 * code supplies. The cast button starts hidden. setupCastButton connects it to a CastSender, and
 * setCastButtonVisible shows it.
 */
package com.normedex.tyt.mobile.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.normedex.tyt.mobile.R
import functions.Action2
import callback.AdCallback
import app.databinding.PlayerControlsBindingBase
import app.bookmark2.CastSender
import app.layout.filter.ToolbarClickListener
import api.factory.DialogTouchListener
import app.handlers.ActionHandler

/**
 * JvmOverloads gives Java callers both a two-argument and a three-argument constructor, with
 * defStyle defaulting to DEFAULT_FLAGS.
 */
class LayoutToolbar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?, defStyle: Int = DEFAULT_FLAGS
) : ConstraintLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private val binding: PlayerControlsBindingBase

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_toolbar, this, true)

        // These defaults apply when attrs is null: titles keep the layout's text, and the logo and
        // all optional icons are hidden.
        var centerTitle = ""
        var leftTitle = ""
        var rightTitle = ""
        var nav_back = false
        var show_logo = false
        var show_search_icon = false
        var show_library_icon = false
        var show_edit_icon = false
        attrs?.also {
            // Values are read by position within customViewAttrs, so each index must match that
            // styleable's order. The array is recycled only after the last read.
            val a = context.obtainStyledAttributes(it, R.styleable.customViewAttrs)
            centerTitle = a.getString(0) ?: ""
            leftTitle = a.getString(6) ?: ""
            rightTitle = a.getString(7) ?: ""
            nav_back = a.getBoolean(4, false)
            show_library_icon = a.getBoolean(2, false)
            show_edit_icon = a.getBoolean(1, false)
            show_search_icon = a.getBoolean(5, false)
            show_logo = a.getBoolean(3, false)
            a.recycle()
        }

        // An empty attribute leaves the title text from the layout unchanged.
        if (centerTitle.isNotEmpty())
            binding.centerTitle.text = centerTitle

        if (leftTitle.isNotEmpty())
            binding.leftTitle.text = leftTitle

        if (rightTitle.isNotEmpty())
            binding.rightTitle.text = rightTitle

        binding.logo.visibility = if (show_logo) View.VISIBLE else View.GONE
        binding.navBack.visibility = if (nav_back) View.VISIBLE else View.GONE
        binding.searchIcon.visibility = if (show_search_icon) View.VISIBLE else View.GONE
        binding.libraryIcon.visibility = if (show_library_icon) View.VISIBLE else View.GONE
        binding.editIcon.visibility = if (show_edit_icon) View.VISIBLE else View.GONE

        // Each view gets this toolbar and its own index, so one listener class serves all six
        // views.
        binding.navBack.setOnClickListener(ToolbarClickListener(this, 0 ))
        binding.editIcon.setOnClickListener(ToolbarClickListener(this, 1 ))
        binding.leftTitle.setOnClickListener(ToolbarClickListener(this, 2 ))
        binding.rightTitle.setOnClickListener(ToolbarClickListener(this, 3 ))
        binding.searchIcon.setOnClickListener(ToolbarClickListener(this, 4 ))
        binding.libraryIcon.setOnClickListener(ToolbarClickListener(this, 5 ))



        binding.touchArea.setOnTouchListener(DialogTouchListener(4))
        // The button stays hidden until setCastButtonVisible(true) is called, because
        // setupCastButton does not change its visibility.
        binding.castButton.visibility = View.GONE
    }

    /**
     * Makes a new CastSender on each call and runs its setup in order: setEnableGoogleCast2, the
     * context task for the activity, then binding to the cast button. It then sets logTag, and the
     * caller keeps the returned sender.
     */
    fun setupCastButton(activity: FragmentActivity, logTag: String): CastSender {
        val castSender = CastSender().apply {
            setEnableGoogleCast2()
            initCastContextTask(activity)
            setMediaRouteButton(binding.castButton, activity)
            this.logTag = logTag
        }
        return castSender
    }

    fun setCastButtonVisible(visible: Boolean) {
        binding.castButton.visibility = if (visible) VISIBLE else GONE
    }

    fun setLeftTitleVisible(visible: Boolean) {
        binding.leftTitle.visibility = if (visible) VISIBLE else GONE
    }

    fun setRightTitleVisible(visible: Boolean) {
        binding.rightTitle.visibility = if (visible) VISIBLE else GONE
    }

    fun setNavBackVisible(visible: Boolean) {
        binding.navBack.visibility = if (visible) VISIBLE else GONE
    }

    fun setEditIconVisible(visible: Boolean) {
        binding.editIcon.visibility = if (visible) VISIBLE else GONE
    }

    fun setSearchIconVisible(visible: Boolean) {
        binding.searchIcon.visibility = if (visible) VISIBLE else GONE
    }

    fun setLibraryIconVisible(visible: Boolean) {
        binding.libraryIcon.visibility = if (visible) VISIBLE else GONE
    }

    fun setLogoVisible(visible: Boolean) {
        binding.logo.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Unlike init, these setters write any text, including an empty string.
     */
    fun setLeftTitle(leftTitle: String) {
        binding.leftTitle.text = leftTitle
    }

    fun setRightText(rightText: String) {
        binding.rightTitle.text = rightText
    }

    fun setCenterTitle(centerTitle: String) {
        binding.centerTitle.text = centerTitle
    }

    fun setCenterTitleOnClickListener(r: AdCallback) {
        // Each click calls the given callback with the clicked title. A later call replaces the previous
        // listener.
        binding.centerTitle.setOnClickListener { r.invoke(it) }
    }


    /**
     * Callback slots for the toolbar's clickable views, where null means no callback. They can be
     * assigned directly from Java or through the setOn methods below.
     */
    @JvmField var navBackClickListener: Action2? = null
    @JvmField var rightTextClickListener: Action2? = null
    @JvmField var leftTextClickListener: Action2? = null
    @JvmField var editIconClickListener: Action2? = null
    // Search gets a default handler. setOnSearchIconClickListener replaces it.
    @JvmField var searchIconClickListener: AdCallback? = ActionHandler(context, 13)
    @JvmField var libraryIconClickListener: AdCallback? = null

    fun setOnEditIconClick(listener: Action2) {
        editIconClickListener = listener
    }

    fun setOnLeftTextClickListener(listener: Action2) {
        leftTextClickListener = listener
    }

    fun setOnLibraryIconClickListener(listener: AdCallback) {
        libraryIconClickListener = listener
    }

    fun setOnNavBackClickListener(listener: Action2) {
        navBackClickListener = listener
    }

    fun setOnRightTextClickListener(listener: Action2) {
        rightTextClickListener = listener
    }

    fun setOnSearchIconClickListener(listener: AdCallback) {
        searchIconClickListener = listener
    }

}
