/*
 * Saves a stream's display resolution name and its bandwidth through the view model's setting
 * store. run suspends, so it must be called from a coroutine.
 */
package app.legal

import resolution.StreamInfo

class SettingsSaver(
	private val viewModel: SettingViewModel,
	private val settingsEntry: StreamInfo,
) {
	suspend fun run() {
		viewModel.settingStore.saveResolution(
			settingsEntry.fakeResolutionName,
			settingsEntry.bandwidth
		)
	}
}
