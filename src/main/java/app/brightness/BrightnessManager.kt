// The player's screen brightness level (0-100), kept in the app preferences by TytPrefUtils.
package app.brightness

import android.content.Context
import app.network.AppResources
import app.usecase.TytPrefUtils

class BrightnessManager(context: Context) {
    private val prefUtils = TytPrefUtils(AppResources(context))

    fun getBrightnessProgress(): Int = prefUtils.playerBrightnessProgress

    fun saveBrightnessProgress(progress: Int) {
        prefUtils.setPlayerBrightnessProgress(progress)
    }
}
