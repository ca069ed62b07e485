/*
 * Shows a debug screen that lists display metrics, build properties and user-agent strings as
 * label and value rows. onCreateView inflates the toolbar form layout into binding. onViewCreated
 * then wires back navigation and calls addInfoRow once per property. Each call inflates a
 * two-column row and appends it to binding's content layout, so rows appear in call order. binding
 * must be set before addInfoRow runs.
 */
package app.debug

import androidx.databinding.DataBindingUtil
import com.normedex.tyt.mobile.R
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import api.factory.DialogTouchListener
import app.databinding.AbstractToolbarFormBinding
import app.databinding.TwoTextBinding3
import app.ui.BaseFragment
import com.bumptech.glide.f_2

class DeviceInfoFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AbstractToolbarFormBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<AbstractToolbarFormBinding>(inflater, R.layout.fragment_device_info, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setOnTouchListener(DialogTouchListener(7))
        binding.toolbar.setOnNavBackClickListener { requireActivity().onBackPressed() }

        val metrics = resources.displayMetrics


        addInfoRow("SmallScreenSize", f_2.A(requireContext()).toString())
        // Joins density and scaledDensity directly, so 2.625 and 2.625 give "2.625(2.625)".
        addInfoRow("Metrics.density (scaledDensity)", metrics.density.toString() + "(" + metrics.scaledDensity + ")")
        // String.format uses the default locale, and %f prints six decimals, so 420, 400f and 400f
        // give "420 (400.000000, 400.000000)".
        addInfoRow("Metrics.densityDpi (x, y)", String.format("%d (%f, %f)", metrics.densityDpi, metrics.xdpi, metrics.ydpi))
        addInfoRow("Metrics.pixels", String.format("%d x %d", metrics.widthPixels, metrics.heightPixels))
        // The four values are joined with pipes before formatting, so "%s" just passes the string
        // through.
        addInfoRow("PlatformName", String.format("%s", Build.BRAND + "|" + Build.MODEL + "|" + Build.DEVICE + "|" + Build.HARDWARE))
        addInfoRow("VERSION.SDK", String.format("%s (%d)", Build.VERSION.RELEASE, Build.VERSION.SDK_INT))
        addInfoRow("VERSION.CODENAME", Build.VERSION.CODENAME)
        addInfoRow("VERSION.INCREMENTAL", Build.VERSION.INCREMENTAL)

        addInfoRow("Build.BOOTLOADER", Build.BOOTLOADER)
        addInfoRow("Build.BOARD", Build.BOARD)
        addInfoRow("Build.BOOTLOADER", Build.BOOTLOADER)
        addInfoRow("Build.BRAND", Build.BRAND)
        addInfoRow("Build.CPU_ABI/(2)", Build.CPU_ABI + "/" + Build.CPU_ABI2)
        addInfoRow("Build.DEVICE", Build.DEVICE)
        addInfoRow("Build.DISPLAY", Build.DISPLAY)
        addInfoRow("Build.FINGERPRINT", Build.FINGERPRINT)
        addInfoRow("Build.HARDWARE", Build.HARDWARE)
        addInfoRow("Build.HOST", Build.HOST)
        addInfoRow("Build.ID", Build.ID)
        addInfoRow("Build.MANUFACTURER", Build.MANUFACTURER)
        addInfoRow("Build.MODEL", Build.MODEL)
        addInfoRow("Build.PRODUCT", Build.PRODUCT)
        addInfoRow("Build.TAGS", Build.TAGS)
        var timeStr: String
        // Any exception becomes "exception : " plus its message as the row text, so the rows after
        // it are still added.
        try {
            timeStr = Build.TIME.toString()
        } catch (e: Exception) {
            timeStr = "exception : " + e.message
        }
        addInfoRow("Build.TIME", timeStr)
        addInfoRow("Build.TYPE", Build.TYPE)
        addInfoRow("Build.USER", Build.USER)

        // Builds a new WebView on the fragment context only to read its default user agent string.
        addInfoRow("WebView.Settings.UserAgent", WebView(requireContext()).settings.userAgentString)
        // The property may be null, and addInfoRow accepts nullable values.
        addInfoRow("System.getProperty(\"http.agent\")", System.getProperty("http.agent"))
    }

    fun addInfoRow(label: String?, value: String?) {
        // The row is inflated without a parent, so the layout params below set its size: full
        // width, with height wrapped to its text.
        val rowBinding = DataBindingUtil.inflate<TwoTextBinding3>(LayoutInflater.from(requireContext()), R.layout.widget_two_column_text, null, false)
        binding.contentLayout.addView(rowBinding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        rowBinding.titleLabel.text = label
        rowBinding.subtitleLabel.text = value
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG: Int = 0
    }

}
