/*
 * Shows a form for three debug timing values held in the debug config: sleep time for channels,
 * sleep time for VOD, and the detail page's auto-refresh time. onViewCreated closes the page with
 * a toast when there is no debug config. Otherwise it splits each stored millisecond value, or its
 * default, into hour, minute and second fields and wires the save and cancel buttons.
 * parseDurationMillis turns one trio of fields back into milliseconds through parseIntField,
 * returning -1 after a toast when a field is out of range.
 */
package app.debug

import annotations.debugConfig

import app.reflect.JavaTypeUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import app.databinding.AbstractFormBinding

import api.factory.ActionRunner
import api.factory.DialogTouchListener
import com.normedex.tyt.mobile.R

class SleepTimeSettingsFragment : InjectableFragment() {

    lateinit var binding: AbstractFormBinding

    // Returns 0 for an empty field and -1 when the text is missing or not a number
    fun parseIntField(editText: EditText): Int {
        return try {
            val text = editText.text?.toString() ?: throw Exception("")
            // toInt throws on text such as "1a" or on numbers past Int range, giving -1; "-5"
            // parses as -5, which callers reject because it is below zero.
            if (text.isEmpty()) 0 else text.toInt()
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds: 3723000 ms is 3723 s, so
     * the result is "01:02:03". Hours are not wrapped, so 100 hours prints as "100".
     */
    fun formatDuration(ms: Long): String {
        val totalSeconds = ms / 1000
        val h = totalSeconds / 3600
        val m = (totalSeconds / 60) % 60
        val s = totalSeconds % 60
        return "${padTwoDigits(h)}:${padTwoDigits(m)}:${padTwoDigits(s)}"
    }

    fun padTwoDigits(value: Long): String {
        return if (value < 10L) "0$value" else "$value"
    }

    /**
     * Fields are checked in order, hours 0 to 23, then minutes and seconds 0 to 59, and the first
     * failure stops the rest. Empty fields count as 0, so an all-empty trio gives 0.
     */
    fun parseDurationMillis(
        hourEdit: EditText,
        minuteEdit: EditText,
        secondEdit: EditText
    ): Long {
        return try {
            val hours = parseIntField(hourEdit)
            // Only a bad hours field is reset to "0"; a bad minutes or seconds field keeps its
            // text and only takes focus.
            if (hours < 0) {
                JavaTypeUtils.showToast(requireContext(), "小時格式錯誤", Toast.LENGTH_SHORT)
                hourEdit.setText("0")
                hourEdit.requestFocus()
                return -1L
            }
            if (hours > 23) {
                JavaTypeUtils.showToast(requireContext(), "請勿超過 24 小時", Toast.LENGTH_SHORT)
                hourEdit.setText("0")
                hourEdit.requestFocus()
                return -1L
            }

            val minutes = parseIntField(minuteEdit)
            if (minutes > -1 && minutes <= 59) {
                val seconds = parseIntField(secondEdit)
                // Example: 1, 30, 15 gives 3600000 + 1800000 + 15000 = 5415000. The largest
                // accepted input, 23:59:59, is 86399000, which fits in Int before toLong.
                if (seconds > -1 && seconds <= 59) {
                    (hours * 3600 * 1000 + minutes * 60000 + seconds * 1000).toLong()
                } else {
                    JavaTypeUtils.showToast(requireContext(), "秒數格式錯誤", Toast.LENGTH_SHORT)
                    secondEdit.requestFocus()
                    -1L
                }
            } else {
                JavaTypeUtils.showToast(requireContext(), "分鐘格式錯誤", Toast.LENGTH_SHORT)
                minuteEdit.requestFocus()
                -1L
            }
        } catch (e: Exception) {
            // Anything else, such as requireContext throwing once the fragment is detached, is
            // printed and also yields -1.
            e.printStackTrace()
            -1L
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_config_sleep_time, container, false, DataBindingUtil.getDefaultComponent())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a debug config the page refuses to show and closes right after the toast.
        if (debugConfig == null) {
            JavaTypeUtils.showToast(requireContext(), "此頁面僅限工程人員使用", Toast.LENGTH_SHORT)
            close()
        } else {
            binding.root.setOnTouchListener(DialogTouchListener(5))
            binding.toolbar.setOnNavBackClickListener(ActionRunner(this, 10))

            // Missing values fall back to 1 hour for channels, 3 hours for VOD and 20 minutes for
            // refresh. A stored 5415000 ms becomes 5415 s, which fills the fields with 1, 30 and
            // 15, unpadded, unlike formatDuration.
            val channelDuration = debugConfig?.sleepTimeForChannel ?: 60 * 60 * 1000L
            val totalChannelSeconds = channelDuration / 1000
            binding.channelHours.setText("${totalChannelSeconds / 3600}")
            binding.channelMinutes.setText("${(totalChannelSeconds / 60) % 60}")
            binding.channelSeconds.setText("${totalChannelSeconds % 60}")

            val vodDuration = debugConfig?.sleepTimeForVod ?: 3 * 60 * 60 * 1000L
            val totalVodSeconds = vodDuration / 1000
            binding.vodHours.setText("${totalVodSeconds / 3600}")
            binding.vodMinutes.setText("${(totalVodSeconds / 60) % 60}")
            binding.vodSeconds.setText("${totalVodSeconds % 60}")

            val detailDuration = debugConfig?.detailStupidAutoRefreshTime ?: 20 * 60 * 1000L
            val totalDetailSeconds = detailDuration / 1000
            binding.refreshHours.setText("${totalDetailSeconds / 3600}")
            binding.refreshMinutes.setText("${(totalDetailSeconds / 60) % 60}")
            binding.refreshSeconds.setText("${totalDetailSeconds % 60}")

            binding.saveButton.setOnClickListener(DebugMenuClickListener(this, 0))
            binding.cancelButton.setOnClickListener(DebugMenuClickListener(this, 1))
        }
    }

    /**
     * Redraws the form: the view is made again, so its fields are filled from the debug config
     * as it is now stored.
     */
    fun refresh() {
        parentFragmentManager.beginTransaction().detach(this).attach(this).commit()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
