// What the welcome flow's app update check reads: the app's context (the installed version) and
// the config (client_config's sw_update and functions).
package app.update

import android.content.Context
import com.normedex.lib.api.ILiTVConfig

class AppUpdateUseCaseImpl(@JvmField val context: Context, @JvmField val liTVConfig: ILiTVConfig)
