/*
 * Shows the about screen. It inflates the binding, fills rows with the project number, device id,
 * model and puid from liTVConfig, and wires the rows' listeners. The three footer rows get
 * FooterLinkListener with indices 0 to 2. The uid and puid rows share device info on long press
 * through DeviceInfoLongClickListener with types 0 and 1. openUrl shows a page in a Custom Tab and
 * ignores any failure.
 */
package app.legal

import androidx.databinding.DataBindingUtil
import com.normedex.tyt.mobile.R
import app.databinding.PlayerMenuBaseBinding
import app.legal.DeviceInfoLongClickListener
import app.legal.FooterLinkListener
import api.factory.DialogTouchListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent

class SettingsFragment : HiltFragmentA() {
	
	/**
	 * This is set in onCreateView, and the !! reads in onViewCreated rely on that call order.
	 */
	private var viewBinding: PlayerMenuBaseBinding? = null
	
	companion object {
		/**
		 * DeviceInfoLongClickListener checks for this type to give the detailed device share. Any
		 * other value gets the support-number message.
		 */
		const val DEFAULT_TYPE = 0
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		group: ViewGroup?,
		bundle: Bundle?,
	): View? {
		viewBinding = DataBindingUtil.inflate<PlayerMenuBaseBinding>(
			inflater, R.layout.fragment_about,
			group,
			false
		)
		return viewBinding!!.root
	}
	
	override fun onViewCreated(
		view: View,
		bundle: Bundle?,
	) {
		super.onViewCreated(view, bundle)
		viewBinding!!.navBar.setNavBackVisible(true)
		viewBinding!!.navBar.setOnNavBackClickListener {
			parentFragmentManager.popBackStack()
		}
		
		viewBinding!!.fixedProjectNumItem.setBottomText("10053")
		viewBinding!!.projectNumItem.setBottomText(liTVConfig.getProjectNum())
		// getDeviceId may return null, and in that case an empty string is shown.
		viewBinding!!.uidItem.setBottomText(liTVConfig.getDeviceId().orEmpty())
		viewBinding!!.modelItem.setBottomText(liTVConfig.getModel())
		
		val layerVisible = false
		
		viewBinding!!.firstItem.setOnClickListener(FooterLinkListener(this@SettingsFragment, 0))
		viewBinding!!.secondItem.setOnClickListener(FooterLinkListener(this@SettingsFragment, 1))
		viewBinding!!.thirdItem.setOnClickListener(FooterLinkListener(this@SettingsFragment, 2))
		viewBinding!!.uidItem.setRippleLayerVisible(layerVisible)
		viewBinding!!.uidItem.setOnLongClickListener(DeviceInfoLongClickListener(this@SettingsFragment, 0))
		viewBinding!!.puidItem.setBottomText(liTVConfig.getPuid())
		// Type 1 is not DEFAULT_TYPE, so long-pressing this row shares the support-number message.
		viewBinding!!.puidItem.setOnLongClickListener(DeviceInfoLongClickListener(this@SettingsFragment, 1))
		viewBinding!!.rootLayout.setOnTouchListener(DialogTouchListener(8))
	}
	
	fun openUrl(url: String) {
		// Launch errors are caught and ignored, such as requireContext throwing when the fragment
		// is not attached or no app handling the URL.
		try {
			val intent = CustomTabsIntent.Builder().build()
			// 開啟網頁
			intent.launchUrl(requireContext(), android.net.Uri.parse(url))
		} catch (e: Exception) {
		}
	}
	
	
}
