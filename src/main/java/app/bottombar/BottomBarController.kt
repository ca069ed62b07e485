package app.bottombar

import android.os.Handler
import android.os.Looper
import app.databinding.ChannelBottomBarBinding

/**
 * The channel page's up/down bar (widget_ch_up_down_btn): its up and down icons step the channel
 * number in its title by [step]; entering starts (onShow) on the first step, and two seconds after
 * the last one the number is confirmed, entered (the channel changes) and entering ends (onHide).
 */
class BottomBarController(private val step: Int) {
    var onChannelNumberEntered: ((String) -> Unit)? = null
    var onShow: (() -> Unit)? = null
    var onHide: (() -> Unit)? = null
    var onNumberChanged: ((String) -> Unit)? = null
    var onNumberConfirmed: ((String) -> Unit)? = null

    private var binding: ChannelBottomBarBinding? = null
    private var isEntering = false
    private val handler = Handler(Looper.getMainLooper())
    private val confirmRunnable = Runnable { confirm() }

    fun bind(binding: ChannelBottomBarBinding) {
        this.binding = binding
        binding.iconView.setOnClickListener { changeNumber(step) }
        binding.subtitleView.setOnClickListener { changeNumber(-step) }
    }

    /** Drops the number being entered: no confirm follows and entering ends (onHide). */
    fun clearInput() {
        handler.removeCallbacks(confirmRunnable)
        if (isEntering) {
            isEntering = false
            onHide?.invoke()
        }
    }

    /** Hides the number entry: what was typed is dropped. */
    fun hide() = clearInput()

    private fun changeNumber(delta: Int) {
        val binding = binding ?: return
        if (!isEntering) {
            isEntering = true
            onShow?.invoke()
        }
        val current = binding.titleView.text.toString().toIntOrNull() ?: 0
        val number = (current + delta).coerceAtLeast(1).toString()
        binding.titleView.text = number
        onNumberChanged?.invoke(number)
        handler.removeCallbacks(confirmRunnable)
        handler.postDelayed(confirmRunnable, 2000L)
    }

    private fun confirm() {
        val binding = binding ?: return
        val number = binding.titleView.text.toString()
        onNumberConfirmed?.invoke(number)
        onChannelNumberEntered?.invoke(number)
        isEntering = false
        onHide?.invoke()
    }
}
