/*
 * Horizontal "play next" row with a title and a list of Meta cards. It also holds a main-thread
 * handler, a timeout runnable and a countdown timer. Binding and clicks on rows go to
 * PlayNextPanelCallback with tags 0 and 1. setMeta diffs the new list against the adapter. Hiding
 * the panel cancels the pending timeout and the countdown, resets the title and unselects the
 * selected card.
 */
package com.normedex.tyt.mobile.ui.layout

import ads.ima.AdCountDownTimer
import app.databinding.SearchResultBinding
import app.epg.schedule.GridSpacingDecoration
import app.epg.schedule.PlayNextDiffCallback
import app.epg.schedule.PlayNextRowAdapter
import app.layout.filter.PlayNextPanelCallback
import app.ui.widget2.WidgetCardView
import com.bumptech.glide.s_2
import com.normedex.tyt.mobile.R
import com.pritedor.lib.api.sections.obj.Meta
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

class LayoutPlayerPlayNextPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val adapter = PlayNextRowAdapter()
    @JvmField
    val binding: SearchResultBinding
    /**
     * Filled from the play_next_panel_label string during init.
     */
    @JvmField var defaultText: String = ""
    @JvmField var selectedItem: WidgetCardView? = null
    /**
     * Bound to the main looper, so anything posted runs on the UI thread where views may be
     * touched.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val timeoutRunnable = s_2(this, 11)
    @JvmField val countdownTimer = AdCountDownTimer(this)
    @JvmField
    var onPlayNextItemClickListener: Function2<Any?, Any?, Any?>? = null

    init {
        val spaceDecoration = GridSpacingDecoration()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_player_play_next_panel, this, true)
        binding.recyclerView.removeItemDecoration(spaceDecoration)
        binding.recyclerView.addItemDecoration(spaceDecoration)
        binding.recyclerView.adapter = adapter
        defaultText = resources.getString(R.string.play_next_panel_label)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
        // set handle
        adapter.onItemBound = PlayNextPanelCallback(this, 0)
        adapter.itemCallback = PlayNextPanelCallback(this, 1)
    }

    /**
     * The list is copied, and the diff is dispatched before items is assigned, so the adapter
     * still holds the previous list while the updates are applied.
     */
    fun setMeta(meta: List<Meta>) {
        val meta = ArrayList(meta)
        DiffUtil.calculateDiff(PlayNextDiffCallback(adapter, meta)).dispatchUpdatesTo(adapter)
        adapter.items = meta
    }

    fun setOnPlayNextItemClickListener(listener: Function2<Any?, Any?, Any?>?) {
        onPlayNextItemClickListener = listener
    }

    /**
     * Becoming visible starts nothing here. Any hidden state stops the timers, so a stale timeout
     * cannot fire while the panel is off screen.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        when (visibility) {
            VISIBLE -> {}
            else -> {
                handler.removeCallbacks(timeoutRunnable)
                countdownTimer.cancel()
                // The title goes back to a fixed literal, not to defaultText.
                binding.titleView.text = "\u63a8\u85a6\u7d66\u60a8"
                selectedItem?.isSelected = false
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
