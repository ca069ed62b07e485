package app.legal

import app.R
import annotations.debugConfig
import android.view.View
import kotlin.jvm.internal.ShareUtils

class DeviceInfoLongClickListener(
	private val fragment: SettingsFragment,
	private val type: Int,
) : View.OnLongClickListener {
	override fun onLongClick(view: View): Boolean {
		when (type) {
			SettingsFragment.DEFAULT_TYPE -> {
				val liTVConfig = fragment.liTVConfig
				
				// The project number is added to the title only when debugConfig is set. If
				// reading it throws, the title falls back to the model only.
				val messageTitle = if (debugConfig != null) {
					try {
						"Mediabox Mobile UID (${liTVConfig.projectNum} - ${liTVConfig.model} 的)"
					} catch (e: Exception) {
						"Mediabox Mobile UID (${liTVConfig.model})"
					}
				} else {
					"Mediabox Mobile UID (${liTVConfig.model})"
				}
				
				val messageBody = if (debugConfig != null) {
					try {
						"uid : \n${liTVConfig.deviceId}\n\n" +
								"puid : \n${liTVConfig.puid}\n\n" +
								"adid : \n${liTVConfig.googleAdId}\n\n" +
								"model : \n${liTVConfig.model}\n\n" +
								"detectedIp : \n${liTVConfig.detectedIp}\n\n" +
								"userAgent : \n${liTVConfig.userAgent}\n\n"
					} catch (e: Exception) {
						"${liTVConfig.deviceId}\n 讀取其他訊息失敗"
					}
				} else {
					// Outside debug, only the device ID is shared.
					liTVConfig.deviceId
				}
				
				ShareUtils.share("分享", messageTitle, fragment.requireActivity(), messageBody)
			}
			else -> {
				val liTVConfig = fragment.liTVConfig
				val message = "mediabox 支援編號 : \n${liTVConfig.puid}\n\n" +
						"${fragment.resources.getString(R.string.fixed_project_num)} : 10053\n\n" +
						"UID: ${liTVConfig.deviceId}\n\n" +
						"裝置 : ${liTVConfig.model}\n\n"
				
				ShareUtils.share("分享", "mediabox 支援編號", fragment.requireActivity(), message)
				return true
			}
		}
		
		// Returns true in every branch, so the long press is consumed.
		return true
	}
}
