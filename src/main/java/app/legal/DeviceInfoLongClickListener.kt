/*
 * Builds a share message about the device when a settings row is long-pressed, and passes it to
 * ShareUtils.share with the fragment's activity. DEFAULT_TYPE shares the device id, and when
 * debugConfig is non-null it adds puid, ad id, model, detected IP and user agent. Any other type
 * shares puid, the fixed project number 10053, UID and model. Both branches return true, which
 * consumes the long click.
 */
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
				
				// If reading the project number throws, the title falls back to showing the model
				// alone.
				val messageTitle = if (debugConfig != null) {
					try {
						"Mediabox Mobile UID (${liTVConfig.getProjectNum()} - ${liTVConfig.getModel()} 的)"
					} catch (e: Exception) {
						"Mediabox Mobile UID (${liTVConfig.getModel()})"
					}
				} else {
					"Mediabox Mobile UID (${liTVConfig.getModel()})"
				}
				
				val messageBody = if (debugConfig != null) {
					// If any one getter throws, the whole detail list is dropped and only the
					// device id is kept, followed by a failure note.
					try {
						"uid : \n${liTVConfig.getDeviceId()}\n\n" +
								"puid : \n${liTVConfig.getPuid()}\n\n" +
								"adid : \n${liTVConfig.getGoogleAdId()}\n\n" +
								"model : \n${liTVConfig.getModel()}\n\n" +
								"detectedIp : \n${liTVConfig.getDetectedIp()}\n\n" +
								"userAgent : \n${liTVConfig.getUserAgent()}\n\n"
					} catch (e: Exception) {
						"${liTVConfig.getDeviceId()}\n 讀取其他訊息失敗"
					}
				} else {
					liTVConfig.getDeviceId()
				}
				
				ShareUtils.share("分享", messageTitle, fragment.requireActivity(), messageBody)
			}
			else -> {
				val liTVConfig = fragment.liTVConfig
				val message = "mediabox 支援編號 : \n${liTVConfig.getPuid()}\n\n" +
						"${fragment.resources.getString(R.string.fixed_project_num)} : 10053\n\n" +
						"UID: ${liTVConfig.getDeviceId()}\n\n" +
						"裝置 : ${liTVConfig.getModel()}\n\n"
				
				ShareUtils.share("分享", "mediabox 支援編號", fragment.requireActivity(), message)
				return true
			}
		}
		
		return true
	}
}
